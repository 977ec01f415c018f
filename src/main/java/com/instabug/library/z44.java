/*
 * Resolves resource names at run time with getIdentifier, so keys are string names in the app's
 * package. b does the lookup and fills the placeholders, and string turns a name into text.
 */
package com.instabug.library;

import android.content.Context;

import java.util.Map;

/**
 * Translates an x44 with the app's strings: the string resource named by its key, each "{name}" in it
 * replaced by that parameter (translated by its own key when it has one, else its value). Null when the app
 * has no string of that name.
 */
public final class z44 {
    public final Context a;

    public z44(Context context) {
        this.a = context;
    }

    public String b(x44 translation) {
        String text = string(translation.a);
        if (text == null) {
            return null;
        }
        // Parameters are applied in the map's order, so a value that itself contains "{other}" can
        // be replaced by a later parameter.
        for (Map.Entry<String, x44.a> parameter : translation.b.entrySet()) {
            String translated = parameter.getValue().c == null ? null : string(parameter.getValue().c);
            String value = translated != null ? translated : parameter.getValue().a;
            // A null value removes the placeholder; for example, "Order {id}" with id "12" gives
            // "Order 12".
            text = text.replace("{" + parameter.getKey() + "}", value == null ? "" : value);
        }
        return text;
    }

    private String string(String key) {
        // getIdentifier returns 0 for an unknown name, and a null key also becomes 0, so both give
        // null.
        int id = key == null ? 0 : a.getResources().getIdentifier(key, "string", a.getPackageName());
        return id == 0 ? null : a.getString(id);
    }
}
