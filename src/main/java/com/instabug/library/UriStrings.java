package com.instabug.library;

import android.net.Uri;

public final class UriStrings {
    /**
     * Join an URI to an String.
     * @param uri URI to append
     * @return The appended URI string
     */
    public static String concatWithUri( String str, Uri uri) {
        // Uses string concatenation, so a null str or uri shows up as "null" in the result.
        return str + uri;
    }
}
