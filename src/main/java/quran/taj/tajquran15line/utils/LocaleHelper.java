package quran.taj.tajquran15line.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * The chosen language, "urdu" (the default resources) or "en" (values-en), kept in the default
 * shared preferences.
 */
public class LocaleHelper {
    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    public static String getLanguage(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(SELECTED_LANGUAGE, "urdu");
    }

    /**
     * Keeps the choice, puts the application's resources in that language for the screens opened
     * later, and returns a Context whose resources are in that language.
     */
    public static Context setLocale(Context context, String language) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(SELECTED_LANGUAGE, language).apply();
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language.equals("en") ? "en" : "ur"));
        Resources application = context.getApplicationContext().getResources();
        application.updateConfiguration(configuration, application.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }
}
