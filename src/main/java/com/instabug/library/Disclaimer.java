/*
 * An immutable line of data: all three fields are final and set once by the constructor, and value
 * may hold any object type.
 */
package com.instabug.library;

/** One line of what the SDK collects, as the disclaimer lists it: a key and its value, or a link shown underlined. */
public class Disclaimer {
    public final String key;
    public final Object value;
    public final boolean underlined;

    public Disclaimer(String key, Object value, boolean underlined) {
        this.key = key;
        this.value = value;
        this.underlined = underlined;
    }
}
