/*
 * Concrete DelegatingBase subclass that only passes its delegate to the superclass constructor.
 */
package com.instabug.library;

public class BaseWrapper extends DelegatingBase {

    public BaseWrapper(Delegate delegate) {
        super(delegate);
    }
}
