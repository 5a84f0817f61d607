package region;

public interface RegionSelectionListener {
}
