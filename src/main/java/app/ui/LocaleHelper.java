/*
 * Switches the app language: setLocale saves the language code under "lang" in the default shared
 * preferences, and createLocalizedContext makes it the JVM default locale and builds a context
 * whose resources resolve in it.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public final class LocaleHelper {
    public static void setLocale(AppCompatActivity activity, String language) {
        // commit writes synchronously, so the value is stored before the locale is applied.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("lang", language).commit();
        createLocalizedContext(activity, language);
        createLocalizedContext(activity, language);
    }

    public static Context createLocalizedContext(AppCompatActivity activity, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // The activity's configuration is copied, not changed; only the returned context resolves
        // resources in the new locale.
        return activity.createConfigurationContext(configuration);
    }
}
