package maps.api.internal;

import android.os.IInterface;

public interface OnStreetViewPanoramaReadyCallback extends IInterface {
}
