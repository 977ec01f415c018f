/*
 * Abstract ItemBase that reports view type 9 unless a subclass overrides getViewType.
 */
package com.instabug.library;

public abstract class FixedTypeBase extends ItemBase {
    @Override
    public int getViewType() {
        return 9;
    }
}
