/*
 * Abstract base that passes null to StubBase and exposes the constant defaultCode of 0.
 */
package com.instabug.library;

public abstract class BaseAnrHolder extends StubBase implements com.google.android.gms.common.internal.q {
    public static final int defaultCode = 0;

    protected BaseAnrHolder() {
        super(null);
    }
}
