/*
 * Exception extending InitializationException, built either with no cause or wrapping a given
 * throwable.
 */
package com.instabug.library;

public class WrappedException3 extends InitializationException {

    // Constructors
    public WrappedException3() {
        super();
    }

    public WrappedException3(Throwable throwable) {
        super(throwable);
    }
}
