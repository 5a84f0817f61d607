package app.cms.web;

/** Preference keys of a CMS page's versions: the one the server announced and the one in the WebView cache. */
public final class CmsUtils {
    private CmsUtils() {
    }

    public static String newVersionKey(String keyName) {
        return keyName + "_new_version";
    }

    public static String savedVersionKey(String keyName) {
        return keyName + "_saved_version";
    }
}
