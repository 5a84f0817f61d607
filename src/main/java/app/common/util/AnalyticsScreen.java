/*
 * Holds the screen names passed to StorageUtils.logScreenView; each constant's value equals its
 * own name, so that text is what gets logged.
 */
package app.common.util;

/** Screen names logged with StorageUtils.logScreenView. */
public final class AnalyticsScreen {
    /**
     * Changing a value changes the logged screen name, so value and constant name are kept
     * identical.
     */
    public static final String Android_About_Screen = "Android_About_Screen";
    public static final String Android_CurrentResults_Screen = "Android_CurrentResults_Screen";
    public static final String Android_EstimationTrackingMapScreen = "Android_EstimationTrackingMapScreen";
    public static final String Android_Gallery_Screen = "Android_Gallery_Screen";
    public static final String Android_HomeScreen = "Android_HomeScreen";
    public static final String Android_Maps_Screen = "Android_Maps_Screen";
    public static final String Android_News_Screen = "Android_News_Screen";
    public static final String Android_Post_race_party_Screen = "Android_Post_race_party_Screen";
    public static final String Android_RaceInfo_Screen = "Android_RaceInfo_Screen";
    public static final String Android_Runner_Profile_Screen = "Android_Runner_Profile_Screen";
    public static final String Android_Runner_reunite_Screen = "Android_Runner_reunite_Screen";
    public static final String Android_Setting_Screen = "Android_Setting_Screen";
    public static final String Android_Social_Facebook_Screen = "Android_Social_Facebook_Screen";
    public static final String Android_Spectator_areas_Screen = "Android_Spectator_areas_Screen";

    /**
     * The private constructor stops this holder of constants from being instantiated.
     */
    private AnalyticsScreen() {
    }
}
