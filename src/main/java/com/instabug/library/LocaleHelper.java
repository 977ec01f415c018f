/*
 * Reads the locale and clock format from a held context, and builds contexts for a chosen locale.
 * The instance methods query localizedContext each time they are called. Because that field is
 * public and can be reassigned, a context returned by updateLocale can be stored there to change
 * later answers. The static helpers need no instance: createLocale builds a Locale, and
 * updateLocale applies it to a copy of a context's configuration.
 */
package com.instabug.library;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.format.DateFormat;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class LocaleHelper {
    public Context localizedContext;
    public final WhatfixWrapper whatfixWrapper;

    public LocaleHelper(Context localizedContext, WhatfixWrapper whatfixWrapper) {
        Intrinsics.checkNotNullParameter(localizedContext, "localizedContext");
        Intrinsics.checkNotNullParameter(whatfixWrapper, "whatfixWrapper");
        this.localizedContext = localizedContext;
        this.whatfixWrapper = whatfixWrapper;
    }

    public final Locale getLocale() {
        Resources res = this.localizedContext.getResources();
        Intrinsics.checkNotNullExpressionValue(res, "localizedContext.resources");
        Locale localecompat;
        // On API 24 and later the configuration holds a locale list, and index 0 is the primary
        // locale.
        if (Build.VERSION.SDK_INT >= 24) {
            localecompat = res.getConfiguration().getLocales().get(0);
        } else {
            localecompat = res.getConfiguration().locale;
        }
        // Fall back to the legacy configuration locale when none was found.
        if (localecompat == null) {
            // On API 24 and later, an empty list makes get(0) return null. If the legacy locale is
            // also null, the check below throws.
            localecompat = res.getConfiguration().locale;
            Intrinsics.checkNotNullExpressionValue(localecompat, "resources.configuration.locale");
        }
        return localecompat;
    }

    public final boolean is24HourFormat() {
        return DateFormat.is24HourFormat(this.localizedContext);
    }

    /**
     * The locale for a chosen language and country; an empty country gives the language alone.
     */
    public static Locale createLocale(String language, String country) {
        // A null country is treated like an empty one: ("fr", null) gives fr, and ("fr", "CA")
        // gives fr_CA.
        return country == null || country.isEmpty() ? new Locale(language) : new Locale(language, country);
    }

    /**
     * A context like the given one whose resources use the locale.
     */
    public static Context updateLocale(Context context, Locale locale) {
        // The configuration is copied so every other setting is kept and the given context's own
        // configuration is left unchanged.
        android.content.res.Configuration configuration = new android.content.res.Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    public final boolean isUsLocale() {
        // Locale equality compares every field, so en_US matches, but plain en or en_US with a
        // variant does not.
        return Intrinsics.areEqual(Locale.US, getLocale());
    }
}
