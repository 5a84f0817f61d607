package maps.api.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnMapLoadedCallbackStub extends c.e.a.b.h.f.d_2 implements OnMapLoadedCallback {
    public OnMapLoadedCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
    }

    @Override // c.e.a.b.h.f.d_2
    public final boolean a(int what, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (what != 1) {
            return false;
        }
        ((c.e.a.b.j.q) this).a.a();
        reply.writeNoException();
        return true;
    }
}
