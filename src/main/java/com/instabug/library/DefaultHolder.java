/*
 * Pairs a value source with a constant default value of zero, which is set in a static
 * initializer.
 */
package com.instabug.library;

public final class DefaultHolder {

    public static final int DEFAULT_VALUE;
    public final ValueSource source;

    static {
        DEFAULT_VALUE = 0;
    }

    public DefaultHolder(ValueSource source) {
        this.source = source;
    }

}
