package maps.api.internal;

import android.os.IBinder;

public final class CameraUpdateFactoryDelegateProxy extends c.e.a.b.h.f.a_2 implements CameraUpdateFactoryDelegate {
    public CameraUpdateFactoryDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }
}
