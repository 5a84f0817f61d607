package maps.api.internal;

import android.os.IBinder;

public final class MapViewDelegateProxy extends c.e.a.b.h.f.a_2 implements MapViewDelegate {
    public MapViewDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IMapViewDelegate");
    }
}
