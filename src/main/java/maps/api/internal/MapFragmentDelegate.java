package maps.api.internal;

import android.os.IInterface;

public interface MapFragmentDelegate extends IInterface {
}
