/*
 * A Resources subclass built with no assets whose drawable lookup by id throws a
 * NullPointerException.
 */
package com.instabug.library;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class fc4 extends Resources
{

    public static final int a = 0;

    public final Drawable a(final int id) {
        throw null;
    }

    protected fc4() {
        super(null);
    }
}
