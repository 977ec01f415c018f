package com.instabug.library;

public final class StringConcat {
    /**
     * Concatenates two strings.
     *
     * @param str1 the first string
     * @param str2 the second string
     * @return the concatenated string
     */
    public static StringBuilder concat(String str1, String str2) {
        // Returns the builder so callers can keep appending; a null input appends the text "null".
        return new StringBuilder().append(str1).append(str2);
    }
}
