package maps.api.internal;

import android.os.IInterface;

public interface MapViewDelegate extends IInterface {
}
