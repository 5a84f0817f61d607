package maps.api.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class GoogleMapDelegateProxy extends c.e.a.b.h.f.a_2 implements GoogleMapDelegate {
    public GoogleMapDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) throws RemoteException {
        Parcel data = c();
        c.e.a.b.h.f.e_2.a(data, listener);
        b(32, data);
    }

    public final void setOnMapClickListener(OnMapClickListener listener) throws RemoteException {
        Parcel data = c();
        c.e.a.b.h.f.e_2.a(data, listener);
        b(28, data);
    }
}
