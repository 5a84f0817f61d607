package maps.api.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnMapReadyCallbackStub extends c.e.a.b.h.f.d_2 implements OnMapReadyCallback {
    public OnMapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override // c.e.a.b.h.f.d_2
    public final boolean a(int what, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (what != 1) {
            return false;
        }
        GoogleMapDelegate delegate;
        IBinder binder = data.readStrongBinder();
        if (binder == null) {
            delegate = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            delegate = localInterface instanceof GoogleMapDelegate ? (GoogleMapDelegate) localInterface : new GoogleMapDelegateProxy(binder);
        }
        onMapReady(delegate);
        reply.writeNoException();
        return true;
    }
}
