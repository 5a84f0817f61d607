/*
 * Told which region page was tapped, by its pager position, along with the id of the tapped view.
 */
package region;

public interface RegionSelectionListener {
    void onRegionSelected(int position, int viewId);
}
