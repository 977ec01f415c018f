package com.instabug.library;

import android.content.Context;
import android.content.SharedPreferences;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class PreferencesManager {
    public final GsonParser gson;
    public final SharedPreferences sharedPreferences;

    public PreferencesManager(Context context, Named preferencesBasePathProvider, GsonParser gson) {
        this.gson = gson;
        // The file name is the provider's name plus a fixed suffix, so all instances with the same
        // name share one preference file.
        sharedPreferences = context.getSharedPreferences(
                preferencesBasePathProvider.getName() + ".preferences_prod-appstore",
                Context.MODE_PRIVATE
        );
    }

    /**
     * Values are stored as JSON strings under the preference key; apply writes asynchronously.
     */
    public final <T> void putPreference(StoreSpec<T> preference, T value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(preference.key, gson.toJson(value));
        editor.apply();
    }

    public final <T> void put(StoreSpec<T> preference, T value) {
        putPreference(preference, value);
    }

    /**
     * The value stored under the preference's key, read back as its type; with none stored, a fresh
     * copy of its default value (so callers may change what they get).
     */
    public final <T> T get(StoreSpec<T> preference) {
        String json = sharedPreferences.getString(preference.key, null);
        if (json == null) {
            if (preference.defaultValue == null) return null;
            json = gson.toJson(preference.defaultValue);
        }
        // A key class with neither (DeviceIdKey) is read back as the type it gives StoreSpec.
        Type type = preference.type != null ? preference.type : preference.defaultValue != null
                ? preference.defaultValue.getClass()
                : ((ParameterizedType) preference.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return gson.fromJson(json, type);
    }

    /**
     * The value stored as JSON under the key, read back as the given type; null when none is stored.
     */
    public final <T> T getItem(String key, Class<T> type) {
        return gson.fromJson(sharedPreferences.getString(key, null), type);
    }

    /**
     * The language the user chose in the settings ("de" or "de_CH"), null when none was chosen.
     */
    public final String getSelectedLanguage() {
        return sharedPreferences.getString("selected_language", null);
    }

    /**
     * The chosen language and country ("" when the choice names no country), null when none was
     * chosen.
     */
    public final kotlin.Pair<String, String> getSelectedLanguageLocale() {
        String language = getSelectedLanguage();
        if (language == null) {
            return null;
        }
        String[] parts = language.split("[_-]", 2);
        return new kotlin.Pair<>(parts[0], parts.length > 1 ? parts[1] : "");
    }
}
