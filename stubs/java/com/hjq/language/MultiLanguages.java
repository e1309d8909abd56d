// Stands in for com.hjq.language's MultiLanguages (served by no registry): keeps the app's chosen locale in its own preferences (none stored = follow the system) and wraps contexts with it.
package com.hjq.language;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class MultiLanguages {
    private static Context appContext;

    public static void init(Application application) {
        appContext = application;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("multi_languages", Context.MODE_PRIVATE);
    }

    private static Locale systemLanguage() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    private static Locale appLanguage(Context context) {
        SharedPreferences prefs = prefs(context);
        String language = prefs.getString("language", null);
        return language == null ? systemLanguage() : new Locale(language, prefs.getString("country", ""));
    }

    public static Locale getAppLanguage() {
        return appContext == null ? systemLanguage() : appLanguage(appContext);
    }

    public static boolean setAppLanguage(Context context, Locale locale) {
        boolean changed = !locale.equals(appLanguage(context));
        // Only saves the choice and reports whether it differed from the saved one; unlike the
        // library, which also updates the resources of the given context and the application, a
        // context here gets the locale only through attach.
        prefs(context).edit().putString("language", locale.getLanguage()).putString("country", locale.getCountry()).commit();
        return changed;
    }

    public static boolean setSystemLanguage(Context context) {
        boolean changed = !systemLanguage().equals(appLanguage(context));
        prefs(context).edit().clear().commit();
        return changed;
    }

    public static boolean equalsLanguage(Locale locale1, Locale locale2) {
        return locale1.getLanguage().equals(locale2.getLanguage());
    }

    public static boolean equalsCountry(Locale locale1, Locale locale2) {
        return equalsLanguage(locale1, locale2) && locale1.getCountry().equals(locale2.getCountry());
    }

    public static Context attach(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(appLanguage(context));
        return context.createConfigurationContext(config);
    }
}
