package maps.api.internal;

import android.os.IInterface;

public interface ProjectionDelegate extends IInterface {
}
