package app.settings.store;

import android.content.Context;

import app.base.android.common.helper.util.StorageUtils;
import app.common.util.RegionHelper;

import com.tcs.marathonproduct.common.beans.ModuleTagVersionBean;

import java.util.List;
import java.util.Objects;

/**
 * Per-marathon session values: race time, API token and the module versions the server announces, which decide
 * when a screen's cached data is stale.
 */
public final class SessionPrefs {
    private SessionPrefs() {
    }

    public static String joinWithUnderscore(String first, String second) {
        return first + "_" + second;
    }

    public static String getRaceTime(Context context) {
        return StorageUtils.getString(context, RegionHelper.toRegionKey("raceTime"));
    }

    public static void setRaceTime(Context context, String raceTime) {
        StorageUtils.putString(context, RegionHelper.toRegionKey("raceTime"), raceTime);
    }

    /** The API token that GenerateToken gave. */
    public static String getToken(Context context) {
        return StorageUtils.getString(context, "token_id");
    }

    /** Stores the value the server gives for each tag: module versions and config values. */
    public static void saveModuleVersions(Context context, List<ModuleTagVersionBean> versions) {
        for (ModuleTagVersionBean version : versions) {
            StorageUtils.putString(context, RegionHelper.toRegionKey(version.getTagName()), version.getVersion());
        }
    }

    /** Whether the module's cache holds the version the server announced last (also when none was announced). */
    public static boolean hasUpdate(Context context, String module) {
        return Objects.equals(StorageUtils.getString(context, RegionHelper.toRegionKey(module)),
                StorageUtils.getString(context, cachedKey(module)));
    }

    /** Marks the module's cache as holding the announced version. */
    public static void promoteVersion(Context context, String module) {
        StorageUtils.putString(context, cachedKey(module), StorageUtils.getString(context, RegionHelper.toRegionKey(module)));
    }

    private static String cachedKey(String module) {
        return joinWithUnderscore(RegionHelper.toRegionKey(module), "cached");
    }
}
