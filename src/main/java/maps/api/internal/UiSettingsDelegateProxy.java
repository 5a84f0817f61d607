package maps.api.internal;

import android.os.IBinder;

public final class UiSettingsDelegateProxy extends c.e.a.b.h.f.a_2 implements UiSettingsDelegate {
    public UiSettingsDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }
}
