package maps.api.internal;

import android.os.IInterface;

public interface StreetViewPanoramaViewDelegate extends IInterface {
}
