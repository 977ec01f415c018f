/*
 * Deprecated holder for two empty deprecated interfaces, one extending BaseObserver and one
 * extending BaseCallback, which add no members of their own.
 */
package com.instabug.library;

import java.util.Collections;
import java.util.WeakHashMap;

@Deprecated
public abstract class CompatTypes {
    @Deprecated
    public interface CompatObserver extends BaseObserver {
    }

    static {
        Collections.newSetFromMap(new WeakHashMap());
    }

    @Deprecated
    public interface CompatCallback extends BaseCallback {
    }
}
