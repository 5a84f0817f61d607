/*
 * Wraps one SharedPreferences file, named after the app's package and private to it, behind static
 * getters and setters, and keeps structured data in it as JSON through one shared Gson. The list
 * and map readers parse a key's JSON and return an empty collection when nothing is stored, so
 * callers can edit the result and write it back without null checks. Tracked runners, the
 * runner-colour map and per-runner checkpoint data are matched by chip code, and removeRunner
 * updates the runner list and the colour map together. The rest are small device helpers, and the
 * analytics calls only write to the debug log.
 */
package app.base.android.common.helper.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tcs.marathonproduct.tracking_and_search.beans.checkpoint.RunnerInfo;
import com.tcs.marathonproduct.tracking_and_search.beans.runner.RunnerIndividual;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The app's preference, network and analytics helper: every screen stores its cached JSON, flags and keys here.
 */
public final class StorageUtils {
    private static final Gson GSON = new Gson();

    private StorageUtils() {
    }

    /**
     * Every screen reads and writes this same file, so all keys share one namespace.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    /** The stored string, or null when nothing is stored under the key. */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    /** A version number stored under the key, "0" while none is stored. */
    public static String getVersion(Context context, String key) {
        return prefs(context).getString(key, "0");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // A key that was never stored reads as false.
        return prefs(context).getBoolean(key, false);
    }

    /** Saves an ordered map (e.g. the runner colours) as JSON, keeping its order. */
    public static void saveMap(Context context, LinkedHashMap<String, String> map, String key) {
        putString(context, key, GSON.toJson(map));
    }

    public static LinkedHashMap<String, String> loadMap(Context context, String key) {
        String json = getString(context, key);
        // The TypeToken makes Gson build a LinkedHashMap, so the saved entry order comes back. A
        // missing key skips parsing, and stored JSON null also parses to null; both become an
        // empty map.
        LinkedHashMap<String, String> map = json == null ? null
                : GSON.fromJson(json, new TypeToken<LinkedHashMap<String, String>>() { }.getType());
        return map == null ? new LinkedHashMap<>() : map;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Having no connectivity service or no active network both count as offline, and a network
        // that is only connecting also counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The push-service token that the messaging service stored. */
    public static String getToken(Context context) {
        return getString(context, "push_token");
    }

    /** The device id the app sends with its download count and push registration. */
    public static String getDeviceId(Context context) {
        return getString(context, "IMEI_NO");
    }

    public static void logScreenView(Context context, String screen) {
        // Only logs under the tag "Analytics"; nothing else is done with the screen name.
        Log.d("Analytics", "screen " + screen);
    }

    public static void trackEvent(Context context, String event) {
        Log.d("Analytics", "event " + event);
    }

    public static void showMessage(Context context, String message) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void setActionBarTitle(Context context, String title, ActionBar actionBar) {
        // A null bar, as in an activity without an action bar, is ignored.
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // The window token comes from the focused view, so with nothing focused the keyboard is
        // left as it is.
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static File getDownloadDirectory() {
        // mkdirs creates the public Downloads folder when it is missing and leaves an existing one
        // alone.
        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        directory.mkdirs();
        return directory;
    }

    public static String getSearchText(Intent data) {
        // getStringExtra gives null when the intent has no "search_text" extra.
        return data.getStringExtra("search_text");
    }

    public static List<RunnerIndividual> savedRunners(Context context, String key) {
        String json = getString(context, key);
        // Parses into an ArrayList so the caller can remove or add entries. A missing key or JSON
        // null gives an empty list.
        List<RunnerIndividual> runners = json == null ? null
                : GSON.fromJson(json, new TypeToken<ArrayList<RunnerIndividual>>() { }.getType());
        return runners == null ? new ArrayList<>() : runners;
    }

    /** Whether the runner is in the tracked-runner list saved under the key. */
    public static boolean isRunnerSaved(RunnerIndividual runner, Context context, String key) {
        // Each call re-reads and parses the whole saved list. A saved entry without a chip code
        // never matches.
        for (RunnerIndividual saved : savedRunners(context, key)) {
            if (saved.getChip_code() != null && saved.getChip_code().equals(runner.getChip_code())) {
                return true;
            }
        }
        return false;
    }

    /** Removes the runner from the tracked list and frees its colour in the colour map. */
    public static void removeRunner(Context context, String chipCode, String key) {
        List<RunnerIndividual> runners = savedRunners(context, key);
        // removeIf drops every entry with this chip code, duplicates included. A null chipCode
        // removes nothing, yet the list is still written back.
        runners.removeIf(saved -> chipCode != null && chipCode.equals(saved.getChip_code()));
        putString(context, key, GSON.toJson(runners));
        // Values equal to the chip code become "NO_PID" while every key stays. For example,
        // {k1=A1, k2=B2} with chipCode B2 becomes {k1=A1, k2=NO_PID}.
        LinkedHashMap<String, String> colours = loadMap(context, "SAVE_HASHMAP_FOR_RUNNERS");
        colours.replaceAll((colour, pid) -> chipCode != null && chipCode.equals(pid) ? "NO_PID" : pid);
        // The colour map is always saved under its fixed key, whatever key the runner list used.
        saveMap(context, colours, "SAVE_HASHMAP_FOR_RUNNERS");
    }

    private static HashMap<String, RunnerInfo> checkpoints(Context context, String key) {
        String json = getString(context, key);
        // Maps chip code to RunnerInfo; a missing key or JSON null gives an empty map.
        HashMap<String, RunnerInfo> map = json == null ? null
                : GSON.fromJson(json, new TypeToken<HashMap<String, RunnerInfo>>() { }.getType());
        return map == null ? new HashMap<>() : map;
    }

    /** The last checkpoint data saved for a tracked runner, or null. */
    public static RunnerInfo getSavedCheckpoint(Context context, RunnerIndividual runner) {
        // Reads the map stored under AppConfig.raceYear, the key saveCheckpoint writes to. Returns
        // null when this chip code has no entry.
        return checkpoints(context, app.settings.store.AppConfig.raceYear).get(runner.getChip_code());
    }

    /** Saves a tracked runner's last checkpoint data for the tracked-runner list. */
    public static void saveCheckpoint(Context context, RunnerInfo info) {
        // Read, put, write back: saving the same chip code again replaces its earlier entry.
        HashMap<String, RunnerInfo> map = checkpoints(context, app.settings.store.AppConfig.raceYear);
        map.put(info.getChip_code(), info);
        putString(context, app.settings.store.AppConfig.raceYear, GSON.toJson(map));
    }

    public static void removeCheckpoint(Context context, String chipCode, String key) {
        // The key is a parameter here, so only AppConfig.raceYear reaches the map that
        // saveCheckpoint and getSavedCheckpoint use.
        HashMap<String, RunnerInfo> map = checkpoints(context, key);
        map.remove(chipCode);
        putString(context, key, GSON.toJson(map));
    }
}
