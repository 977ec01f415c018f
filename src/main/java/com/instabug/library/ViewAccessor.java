/*
 * Abstract lookup of a view by id plus a check of whether it is attached, for subclasses to
 * implement.
 */
package com.instabug.library;

import android.view.View;

public abstract class ViewAccessor {
    public abstract View findViewById(int id);

    public abstract boolean isAttached();
}
