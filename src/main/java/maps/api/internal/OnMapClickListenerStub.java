package maps.api.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import maps.api.OnMapClickListenerAdapter;

public abstract class OnMapClickListenerStub extends c.e.a.b.h.f.d_2 implements OnMapClickListener {
    public OnMapClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
    }

    @Override // c.e.a.b.h.f.d_2
    public final boolean a(int what, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (what != 1) {
            return false;
        }
        ((OnMapClickListenerAdapter) this).listener.a(c.e.a.b.h.f.e_2.a(data, LatLng.CREATOR));
        reply.writeNoException();
        return true;
    }
}
