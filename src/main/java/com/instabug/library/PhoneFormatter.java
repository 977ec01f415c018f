/*
 * Holds two compiled patterns: one matches single spaces, and the other matches runs of
 * whitespace, hyphens and parentheses, such as "(", ") " and "-" in "(0) 12-3".
 */
package com.instabug.library;

import kotlin.text.Regex;

/** The separator patterns PhoneNumberFormatter normalises formatted numbers with. */
public final class PhoneFormatter {
    public static final PhoneFormatter INSTANCE = new PhoneFormatter();
    public static final Regex SPACES_REGEX = new Regex(" ");
    public static final Regex SEPARATORS_REGEX = new Regex("[\\s\\-()]+");

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private PhoneFormatter() {
    }
}
