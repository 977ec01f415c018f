/*
 * Subclass of ch4 built from a ta2 that reports its parent's message unchanged.
 */
package com.instabug.library;

public class fd extends ch4
{

    public fd(ta2 c) {
        super(c);
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }
}
