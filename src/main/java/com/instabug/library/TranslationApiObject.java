/*
 * Models a translatable text in the shape Gson reads and writes. It is a translation key plus a
 * map from parameter key to TranslationApiEntry, and each entry holds a value, its
 * TranslationApiType and a translation key of its own. The SerializedName annotations fix the JSON
 * names, so renaming a Java field leaves the JSON unchanged while editing an annotation changes
 * it. Both classes compare, hash and print all their fields and accept null in each one.
 */
package com.instabug.library;

import com.google.gson.annotations.SerializedName;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class TranslationApiObject {

    /**
     * Filled from the JSON object under parameters, one entry per key; may be null.
     */
    @SerializedName("parameters")
    private final Map<String, TranslationApiEntry> parameters;

    @SerializedName("translation_key")
    private final String translationKey;

    /**
     * Holds one parameter; value, type and translationKey may each be null.
     */
    public static final class TranslationApiEntry {

        @SerializedName("translation_key")
        private final String translationKey;

        @SerializedName("type")
        private final TranslationApiType type;

        @SerializedName("value")
        private final String value;

        public TranslationApiEntry(final String value, final TranslationApiType type, final String translationKey) {
            this.value = value;
            this.type = type;
            this.translationKey = translationKey;
        }

        public final String getTranslationKey() {
            return this.translationKey;
        }

        public final TranslationApiType getType() {
            return this.type;
        }

        public final String getValue() {
            return this.value;
        }

        @Override
        public boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TranslationApiEntry)) {
                return false;
            }
            final TranslationApiEntry translationApiEntry = (TranslationApiEntry) obj;
            if (!Intrinsics.areEqual(this.value, translationApiEntry.value)) {
                return false;
            }
            // Enum constants are single instances, so identity comparison is exact and also
            // handles null.
            if (this.type != translationApiEntry.type) {
                return false;
            }
            if (!Intrinsics.areEqual(this.translationKey, translationApiEntry.translationKey)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            final String value = this.value;
            int i = 0;
            // Null fields count as 0. Example: value hash 1, type hash 2 and key hash 3 give (1 *
            // 31 + 2) * 31 + 3 = 1026.
            final int hashCode = (value == null ? 0 : value.hashCode()) * 31;
            final TranslationApiType translationApiType = this.type;
            if (translationApiType != null) {
                i = translationApiType.hashCode();
            }
            final String translationKey = this.translationKey;
            return ((hashCode + i) * 31) + (translationKey != null ? translationKey.hashCode() : 0);
        }

        @Override
        public String toString() {
            // Prints under the label ParameterApiObject rather than the class name.
            final StringBuilder builder = new StringBuilder("ParameterApiObject(value=");
            builder.append(this.value);
            builder.append(", type=");
            builder.append((Object) this.type);
            builder.append(", translationKey=");
            return builder.append(this.translationKey).append(')').toString();
        }
    }

    /**
     * Gson reads and writes these constants as the lowercase names given, so DATE_TIME appears as
     * datetime.
     */
    public enum TranslationApiType {
        @SerializedName("string") STRING,
        @SerializedName("date") DATE,
        @SerializedName("time") TIME,
        @SerializedName("datetime") DATE_TIME
    }

    public TranslationApiObject(final String translationKey, final Map<String, TranslationApiEntry> parameters) {
        this.translationKey = translationKey;
        this.parameters = parameters;
    }

    public final Map<String, TranslationApiEntry> getParameters() {
        return this.parameters;
    }

    public final String getTranslationKey() {
        return this.translationKey;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TranslationApiObject)) {
            return false;
        }
        final TranslationApiObject translationApiObject = (TranslationApiObject) obj;
        if (!Intrinsics.areEqual(this.translationKey, translationApiObject.translationKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parameters, translationApiObject.parameters)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final String translationKey = this.translationKey;
        int i = 0;
        // Example: key hash 4 and an empty map (hash 0) give 4 * 31 + 0 = 124; with both null the
        // result is 0.
        final int hashCode = (translationKey == null ? 0 : translationKey.hashCode()) * 31;
        final Map<String, TranslationApiEntry> map = this.parameters;
        if (map != null) {
            i = map.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // Prints under the label TranslatableFieldApiObject rather than the class name.
        final StringBuilder builder = new StringBuilder("TranslatableFieldApiObject(translationKey=");
        builder.append((Object) this.translationKey);
        builder.append(", parameters=");
        builder.append((Object) this.parameters);
        builder.append(')');
        return builder.toString();
    }
}
