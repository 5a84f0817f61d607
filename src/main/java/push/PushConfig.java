package push;

import app.settings.store.AppConfig;

public class PushConfig {

    public String baseUrl;

    public String getBaseUrl() {
        return AppConfig.baseUrl;
    }
}
