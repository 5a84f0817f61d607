/*
 * Holds the event names passed to StorageUtils.trackEvent; each constant's value is its own name,
 * so that name is what gets logged.
 */
package app.common.util;

/** Button events logged with StorageUtils.trackEvent. */
public final class AnalyticsEvent {
    /**
     * Changing a value changes the logged event name, so value and constant name are kept
     * identical.
     */
    public static final String Android_About_FeedBackButton = "Android_About_FeedBackButton";
    public static final String Android_About_MarathonPageLinkButton = "Android_About_MarathonPageLinkButton";
    public static final String Android_About_RateAndReviewButton = "Android_About_RateAndReviewButton";
    public static final String Android_About_ShareButton = "Android_About_ShareButton";
    public static final String Android_HomeResultsButton = "Android_HomeResultsButton";
    public static final String Android_HomeSocialButton = "Android_HomeSocialButton";
    public static final String Android_HomeTrackingButton = "Android_HomeTrackingButton";
    public static final String Android_Home_RaceInfo_Button = "Android_Home_RaceInfo_Button";
    public static final String Android_Tracking_DeleteButton = "Android_Tracking_DeleteButton";
    public static final String Android_Tracking_DismissSplitViewButton = "Android_Tracking_DismissSplitViewButton";
    public static final String Android_Tracking_FavouriteButton = "Android_Tracking_FavouriteButton";
    public static final String Android_Tracking_RefreshButton = "Android_Tracking_RefreshButton";

    /**
     * The private constructor stops this holder of constants from being instantiated.
     */
    private AnalyticsEvent() {
    }
}
