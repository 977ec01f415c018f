/*
 * A plain holder for a translation request: a resource key, plus parameters keyed by placeholder
 * name, each with its value, its type and an optional key of its own. z44 reads these fields to
 * build the text.
 */
package com.instabug.library;

import java.util.Map;

/** A text to translate: the key of its string resource and its named parameters. */
public final class x44 {
    public final String a;
    public final Map<String, a> b;

    public x44(String translationKey, Map<String, a> parameters) {
        this.a = translationKey;
        this.b = parameters;
    }

    /** A parameter: its value, its type, and the key of a string resource that translates it (when it has one). */
    public static final class a {
        public final String a;
        public final TranslationApiObject.TranslationApiType b;
        public final String c;

        public a(String value, TranslationApiObject.TranslationApiType type, String translationKey) {
            this.a = value;
            this.b = type;
            this.c = translationKey;
        }
    }
}
