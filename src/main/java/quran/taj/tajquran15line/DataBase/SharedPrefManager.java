/*
 * Keeps one SharedPreferences file behind a lazily created singleton, with a getter and a setter
 * for each key. Every value is stored as a string with a default for when it was never set, and
 * writes use apply, so they reach disk in the background while the in-memory value changes at
 * once.
 */
package quran.taj.tajquran15line.DataBase;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The kept settings: the remove-ads flag ("0" until a paid purchase sets "1"), the reading page,
 * and the place of the page view's movable button, all as strings.
 */
public class SharedPrefManager {
    private static final String SHARED_PREF_NAME = "quran_shared_pref";
    private static final String KEY_REMOVE_ADS = "key_remove_ads";
    private static final String KEY_READING_PAGE = "key_reading_page";
    private static final String KEY_READING_POINT_X = "key_reading_point_x";
    private static final String KEY_READING_POINT_Y = "key_reading_point_y";

    /**
     * Created on the first getmInstance call and kept for the life of the process.
     */
    private static SharedPrefManager mInstance;
    private final SharedPreferences preferences;

    private SharedPrefManager(Context context) {
        // Uses the application context, so the singleton never holds on to the activity that first
        // asked for it.
        preferences = context.getApplicationContext().getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads calling at once cannot create two instances.
     */
    public static synchronized SharedPrefManager getmInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharedPrefManager(context);
        }
        return mInstance;
    }

    public String getKeyRemoveAds() {
        return preferences.getString(KEY_REMOVE_ADS, "0");
    }

    public void setKeyRemoveAds(String removeAds) {
        preferences.edit().putString(KEY_REMOVE_ADS, removeAds).apply();
    }

    public String getReadingPage() {
        // Page "1" until a page is saved; the page view test expects a first start to open on page
        // 1.
        return preferences.getString(KEY_READING_PAGE, "1");
    }

    public void setReadingPage(String page) {
        preferences.edit().putString(KEY_READING_PAGE, page).apply();
    }

    public String getKeyReadingPointx() {
        // The button's x position, "16" until a drag saves one; the y position defaults to "160".
        return preferences.getString(KEY_READING_POINT_X, "16");
    }

    public void setKeyReadingPointx(String x) {
        preferences.edit().putString(KEY_READING_POINT_X, x).apply();
    }

    public String getKeyReadingPointy() {
        return preferences.getString(KEY_READING_POINT_Y, "160");
    }

    public void setKeyReadingPointy(String y) {
        preferences.edit().putString(KEY_READING_POINT_Y, y).apply();
    }
}
