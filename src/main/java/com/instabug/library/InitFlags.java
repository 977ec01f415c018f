/*
 * Exposes one process-wide AtomicBoolean flag, false at class load.
 */
package com.instabug.library;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InitFlags {

    public final static AtomicBoolean initialized = new AtomicBoolean();
}
