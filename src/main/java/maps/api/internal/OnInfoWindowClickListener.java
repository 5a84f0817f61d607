package maps.api.internal;

import android.os.IInterface;

public interface OnInfoWindowClickListener extends IInterface {
}
