/*
 * Character matcher that describes itself as CharMatcher.none() in its text form.
 */
package com.instabug.library;

public class NoneCharMatcher extends BaseCharMatcher {
    public NoneCharMatcher() {
        super(2);
    }

    @Override
    public final String toString() {
        return "CharMatcher.none()";
    }
}
