package maps.api.internal;

import android.os.IBinder;

public final class StreetViewPanoramaDelegateProxy extends c.e.a.b.h.f.a_2 implements StreetViewPanoramaDelegate {
    public StreetViewPanoramaDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
    }
}
