package maps.api.internal;

import android.os.IInterface;

public interface StreetViewPanoramaDelegate extends IInterface {
}
