package com.instabug.library;

/**
 * Unwraps a ValueHolder into its value; the argument must not be null.
 */
public final class ValueExtractor extends mr1 implements o91 {
    public static final ValueExtractor INSTANCE = new ValueExtractor();

    public ValueExtractor() {
        super(1);
    }

    @Override
    public final Object l(Object obj) {
        ValueHolder it = (ValueHolder) obj;
        hy4.i(it, "it");
        return it.getValue();
    }
}
