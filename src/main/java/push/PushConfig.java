/*
 * Holds a device id and supplies the push base URL, which is read from AppConfig.baseUrl on each
 * call.
 */
package push;

import app.settings.store.AppConfig;

public class PushConfig {

    public String deviceId;

    public String getBaseUrl() {
        return AppConfig.baseUrl;
    }
}
