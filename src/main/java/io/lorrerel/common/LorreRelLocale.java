/*
 * Keeps the app's language choice in default SharedPreferences as a string such as en or en-US,
 * reads it back as a Locale, and applies it to a Context's resources and to the process-wide
 * default Locale. onAttach reads the saved value or the given default, writes it back, and then
 * getResource reads it again. getResource takes the API 24+ path, which returns a new
 * configuration Context, or the older path, which updates resources in place. getServerLanguage
 * maps the current default Locale to a server language code.
 */
package io.lorrerel.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

public class LorreRelLocale {
    private final static String TAG = LorreRelLocale.class.getSimpleName();

    /**
     * Preference key under which the language or language-country string is kept.
     */
    private static final String SELECTED_LANGUAGE = "LorreRel.Locale.Helper.Selected.Language";
    public static final String DELIMETER = "-";

    /**
     * Set the app language onAttach
     */
    @Deprecated
    public static Context onAttach(Context context) {
        Log.d(TAG, "onAttach");
        // Reading and then persisting the same value writes the fallback default on first run, so
        // later calls keep it even if the device locale changes.
        Locale lang = getPersistedData(context, Locale.getDefault());
        setLocale(context, lang);

        return getResource(context);
    }
    /**
     * Set the app language onAttach
     */
    @Deprecated
    public static Context onAttach(Context context, Locale defaultLanguage) {
        Log.d(TAG, "onAttach - " + defaultLanguage.getLanguage() + ", " + defaultLanguage.getCountry());
        Locale lang = getPersistedData(context, defaultLanguage);
        setLocale(context, lang);

        return getResource(context);
    }


    /**
     * Change app language
     */
    @Deprecated
    public static void setLocale(Context context, Locale language) {
        Log.d(TAG, "setLocale - " + language.getLanguage() + ", " + language.getCountry());
        // A Locale with no country is stored as its language alone, for example fr, and otherwise
        // as language-country, for example pt-BR.
        persist(context,
                TextUtils.isEmpty(language.getCountry()) ?
                        language.getLanguage() : language.getLanguage() + DELIMETER + language.getCountry());
    }

    /**
     * Set new Lang to SharedPreferences
     */
    @Deprecated
    private static void persist(Context context, String language) {
        Log.d(TAG, "persist - " + language);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString(SELECTED_LANGUAGE, language);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // the read that getResource makes next sees the new value.
        editor.apply();
    }

    @Deprecated
    public static Locale getPersistedData(Context context, Locale defaultLanguage) {
        Log.d(TAG, "getPersistedData default locale - " + defaultLanguage.getLanguage() + ", " + defaultLanguage.getCountry());
        String defaultLocale = defaultLanguage.getLanguage();
        if (!TextUtils.isEmpty(defaultLanguage.getCountry())) {
            defaultLocale += DELIMETER + defaultLanguage.getCountry();
        }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String stringlocale = preferences.getString(SELECTED_LANGUAGE, defaultLocale);
        Log.d(TAG, "getPersistedData stringlocale - " + stringlocale);

        Locale result = null;
        try {
            // Splitting on - turns en-US into a language and a country and turns fr into a
            // language only. Three or more parts, such as zh-Hant-TW, fall back to the device
            // default Locale.
            String[] loclaArr = stringlocale.split(DELIMETER);

            if (loclaArr != null) {

                if (loclaArr.length == 2) {
                    result = new Locale(loclaArr[0], loclaArr[1]);
                } else if (loclaArr.length == 1) {
                    result = new Locale(loclaArr[0]);
                } else {
                    result = Locale.getDefault();
                }
            } else {
                result = Locale.getDefault();
            }
        } catch (Exception igrone) {
            result = Locale.getDefault();
        }

        Log.d(TAG, "getPersistedData result - " + result.getLanguage() + ", " + result.getCountry());

        return result;
    }

    @Deprecated
    public static Context getResource(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Both branches read the preference again, with the current default as fallback,
            // instead of taking a Locale argument.
            return updateResources(context, getPersistedData(context, Locale.getDefault()));
        }

        return updateResourcesLegacy(context, getPersistedData(context, Locale.getDefault()));
    }

    //For devices with Android N and above
    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateResources(Context context, Locale language) {
        Log.d(TAG, "updateResources - " + language.getLanguage() + ", " + language.getCountry());
        // Changing the JVM default Locale also changes what getServerLanguage reports from then
        // on.
        Locale.setDefault(language);

        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(language);
        configuration.setLayoutDirection(language);

        // The new locale takes effect through the returned Context, so callers must use it in
        // place of the one they passed in.
        return context.createConfigurationContext(configuration);
    }

    //For devices with Android versions below N
    private static Context updateResourcesLegacy(Context context, Locale language) {
        Log.d(TAG, "updateResourcesLegacy - " + language.getLanguage() + ", " + language.getCountry());
        Locale.setDefault(language);

        Resources resources = context.getResources();

        Configuration configuration = resources.getConfiguration();
        configuration.locale = language;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLayoutDirection(language);
        }

        // On older platforms the shared Resources are changed in place, so the same Context is
        // returned.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        return context;
    }

    /**
     * Reads the current default Locale, not the persisted one. An empty language gives en. zh with
     * country CN, or with no country, gives zh-Hans, and zh with any other country, such as TW,
     * gives zh-Hant. The legacy Indonesian code in gives id, and every other language is returned
     * unchanged.
     */
    public static String getServerLanguage(Context context) {
        String language = Locale.getDefault().getLanguage();
        if (TextUtils.isEmpty(language))
            return "en";

        if ("zh".toLowerCase(Locale.ENGLISH).equals(language.toLowerCase(Locale.ENGLISH))) {
            String country = Locale.getDefault().getCountry();
            if (TextUtils.isEmpty(country))
                return "zh-Hans";

            if ("CN".toLowerCase(Locale.ENGLISH).equals(country.toLowerCase(Locale.ENGLISH))) {
                return "zh-Hans";
            }

            return "zh-Hant";
        } else if ("in".toLowerCase(Locale.ENGLISH).equals(language.toLowerCase(Locale.ENGLISH))) {
            return "id";
        }

        return language;
    }
}
