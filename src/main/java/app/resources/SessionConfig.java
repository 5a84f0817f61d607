package app.resources;

/** The server configuration of one region, handed to AppConfig.initialize. */
public class SessionConfig {
    public String baseUrl;
    public String apiBaseUrl;
    public String timeEventBeginning;
    public String marathon_name;
    public String trackedRunnersKey;
    public String checkpointKey;
    public String commonAssetUrl;
    public int refreshInterval;

    public SessionConfig(Object unused) {
    }
}
