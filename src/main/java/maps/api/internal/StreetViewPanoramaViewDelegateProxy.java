package maps.api.internal;

import android.os.IBinder;

public final class StreetViewPanoramaViewDelegateProxy extends c.e.a.b.h.f.a_2 implements StreetViewPanoramaViewDelegate {
    public StreetViewPanoramaViewDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate");
    }
}
