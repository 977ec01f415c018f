/*
 * Presenter for a character counter that keeps its view, string resolver, initial text and
 * optional count limits, and turns the current input into a remaining-characters label.
 * remainingCount compares the input length with maxLength and produces a number only near the
 * limit, with no limit meaning no label.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

public final class CharacterCounterPresenter implements TagMarker {
    public final CharacterCounterView view;
    public final StringResolver strings;
    public final String text;
    public final Integer minCount;
    public final Integer warnCount;
    public final Integer errorCount;
    public final Integer maxLength;
    public final boolean countDown;
    public boolean attached;
    public Subscription subscription;

    public CharacterCounterPresenter(CharacterCounterView view, StringResolver strings, String text, Integer minCount, Integer warnCount, Integer errorCount, Integer maxLength, boolean countDown) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(strings, "strings");
        this.view = view;
        this.strings = strings;
        this.text = text;
        this.minCount = minCount;
        this.warnCount = warnCount;
        this.errorCount = errorCount;
        this.maxLength = maxLength;
        this.countDown = countDown;
    }

    // Remaining characters as text, only once ten or fewer are left.
    public final String remainingCount(String input) {
        Integer maxLength = this.maxLength;
        String result;
        if (maxLength != null) {
            // A null input counts as zero characters, and the difference may go negative: with
            // maxLength 100, 105 characters gives "-5", while 80 characters leaves 20 and returns
            // null.
            int length = input == null ? 0 : input.length();
            int remaining = maxLength - length;
            result = remaining <= 10 ? String.valueOf(remaining) : null;
        } else {
            result = null;
        }

        return result;
    }
}
