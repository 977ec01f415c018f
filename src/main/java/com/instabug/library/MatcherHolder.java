/*
 * Wraps one regex Matcher in a final field; the constructor rejects null with a
 * NullPointerException.
 */
package com.instabug.library;

import java.util.Objects;
import java.util.regex.Matcher;

public final class MatcherHolder {
    public final Matcher matcher;

    public MatcherHolder(Matcher matcher) {
        Objects.requireNonNull(matcher);
        this.matcher = matcher;
    }
}
