package maps.api.internal;

import android.os.IInterface;

public interface UiSettingsDelegate extends IInterface {
}
