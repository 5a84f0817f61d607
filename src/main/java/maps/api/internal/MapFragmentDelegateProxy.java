package maps.api.internal;

import android.os.IBinder;

public final class MapFragmentDelegateProxy extends c.e.a.b.h.f.a_2 implements MapFragmentDelegate {
    public MapFragmentDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
    }
}
