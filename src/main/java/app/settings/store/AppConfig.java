package app.settings.store;

import app.resources.SessionConfig;

import java.util.Arrays;
import java.util.List;

/** The current region's settings that the models and screens read; MainActivity initializes them for the stored region. */
public final class AppConfig {
    public static final String DEFAULT_LANGUAGE = "en";
    public static final String ODIA_LANGUAGE_STRING = "or";
    /** Marathons whose server calls need an API token. */
    public static final List<String> regionNames = Arrays.asList("noamundi", "jamshedpur", "bhubaneswar");
    public static boolean isTracking = false;
    public static boolean isDebug = false;
    public static String language = DEFAULT_LANGUAGE;
    /** Most runners that can be tracked at once. */
    public static int raceId = 10;

    public static String baseUrl;
    public static String commonAssetUrl;
    public static String commonWebUrl;
    public static String genericAssetUrl;
    public static String genericBaseUrl;
    public static String resourceBaseUrl;
    public static String resourceUrl;
    public static String resourceUrlAlt;
    public static String webGenericUrl;
    /** Race start, "yyyy-MM-dd HH:mm:ss z". */
    public static String timeEventBeginning;
    /** Marathon name sent to the server. */
    public static String tokenKey;
    public static String marathonName;
    public static String marathon_name;
    public static String marathonYear;
    /** Preference key of the tracked-runner list. */
    public static String raceName;
    /** Preference key of the tracked runners' checkpoint data. */
    public static String raceYear;

    private AppConfig() {
    }

    public static void initialize(SessionConfig config) {
        baseUrl = config.baseUrl;
        genericBaseUrl = config.apiBaseUrl;
        resourceBaseUrl = config.apiBaseUrl;
        resourceUrl = config.apiBaseUrl;
        resourceUrlAlt = config.apiBaseUrl;
        webGenericUrl = config.apiBaseUrl;
        commonWebUrl = config.apiBaseUrl;
        commonAssetUrl = config.commonAssetUrl;
        genericAssetUrl = config.commonAssetUrl;
        timeEventBeginning = config.timeEventBeginning;
        tokenKey = config.marathon_name;
        marathonName = config.marathon_name;
        marathon_name = config.marathon_name;
        marathonYear = config.timeEventBeginning.substring(0, 4);
        raceName = config.trackedRunnersKey;
        raceYear = config.checkpointKey;
    }
}
