/*
 * Holds a GsonParser and a z44. j() only rewrites JSON text and parses nothing itself.
 */
package com.instabug.library;

/**
 * The push service's field translator (one of the classes the shrinker merged into bn0, its kind 11): reads
 * the translation objects a push carries as JSON (b) and translates them (c).
 */
public final class NotificationFieldTranslator {
    public final GsonParser b;
    public final z44 c;

    public NotificationFieldTranslator(GsonParser gson, z44 adapter) {
        this.b = gson;
        this.c = adapter;
    }

    /** The JSON with an empty "parameters" string read as an empty object; null for blank JSON. */
    public String j(String jsonString) {
        // Only the exact spelling without spaces is rewritten, so {"parameters":""} becomes
        // {"parameters":{}} while "parameters": "" with a space stays. A null jsonString throws
        // here.
        String formattedJsonString = jsonString.replace("\"parameters\":\"\"", "\"parameters\":{}");
        if (formattedJsonString.trim().isEmpty()) {
            return null;
        }
        return formattedJsonString;
    }
}
