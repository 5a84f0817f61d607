package maps.api.internal;

import android.os.IInterface;

public interface CameraUpdateFactoryDelegate extends IInterface {
}
