/*
 * Abstract holder base that passes null to its parent constructor and declares a zero constant.
 */
package com.instabug.library;

public abstract class AbstractBaseHolder extends BaseHolder implements Holder {
    public static final int DEFAULT_VALUE = 0;

    protected AbstractBaseHolder() {
        super(null);
    }
}
