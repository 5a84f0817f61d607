package maps.api.internal;

import android.os.IInterface;

public interface OnMapClickListener extends IInterface {
}
