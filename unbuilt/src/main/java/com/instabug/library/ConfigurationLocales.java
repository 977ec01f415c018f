/*
 * Wraps the locales of an Android Configuration, reading the full locale list on API 24 and later
 * and falling back to the single configuration locale before that.
 */
package com.instabug.library;

import android.content.res.Configuration;
import android.os.Build;

public final class ConfigurationLocales {
    public static LocaleListWrapper currentLocales(Configuration configuration) {
        if (Build.VERSION.SDK_INT >= 24)
            return new LocaleListWrapper(new PlatformLocaleList(configuration.getLocales()));
        else
            return LocaleListWrapper.forLocale(configuration.locale);
    }
}
