package maps.api.internal;

import android.os.IInterface;

public interface GoogleMapDelegate extends IInterface {
}
