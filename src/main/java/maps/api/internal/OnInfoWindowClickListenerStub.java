package maps.api.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;

import app.coursemap.CourseMapFragment;

import java.net.URLEncoder;

public abstract class OnInfoWindowClickListenerStub extends c.e.a.b.h.f.d_2 implements OnInfoWindowClickListener {
    public OnInfoWindowClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
    }

    @Override // c.e.a.b.h.f.d_2
    public final boolean a(int what, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (what != 1) {
            return false;
        }
        c.e.a.b.h.f.i markerDelegate = c.e.a.b.h.f.j.a(data.readStrongBinder());
        c.e.a.b.j.b_2.a_2 listener = ((c.e.a.b.j.p) this).a;
        c.e.a.b.j.j.b_2 marker = new c.e.a.b.j.j.b_2(markerDelegate);
        CourseMapFragment fragment = (CourseMapFragment) listener;
        // Share a maps link for the clicked marker
        if (fragment.primaryMarker != null && marker.a().equals(fragment.primaryMarker.a())) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            String longitude = "" + fragment.primaryMarker.b().c;
            String latitude = "" + fragment.primaryMarker.b().b_4;
            intent.putExtra("android.intent.extra.TEXT",
                    new StringBuilder("http://maps.google.com/maps?q=").append(URLEncoder.encode(latitude + "," + longitude))
                    .toString());
            fragment.startActivity(Intent.createChooser(intent, "Share via"), null);
        } else if (fragment.secondaryMarker != null && marker.a().equals(fragment.secondaryMarker.a())) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT",
                    new StringBuilder("http://maps.google.com/maps?q=")
                    .append(URLEncoder.encode(marker.b().b_4 + "," + marker.b().c)).toString());
            fragment.startActivity(Intent.createChooser(intent, "Share URL"), null);
        }
        reply.writeNoException();
        return true;
    }
}
