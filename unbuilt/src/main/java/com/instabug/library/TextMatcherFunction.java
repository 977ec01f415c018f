package com.instabug.library;

/**
 * Wraps a fixed sequence and hands it, together with each argument, to wt3.h0.
 */
public final class TextMatcherFunction extends mr1 implements o91 {
    public final CharSequence sequence;

    public TextMatcherFunction(CharSequence charSequence) {
        super(1);
        this.sequence = charSequence;
    }

    @Override
    public final Object l(Object obj) {
        el1 it = (el1) obj;
        // The argument must not be null; it is checked under the name "it" before use.
        hy4.i(it, "it");
        return wt3.h0(this.sequence, it);
    }
}
