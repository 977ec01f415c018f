/*
 * Only stores the given context in a public final field.
 */
package com.instabug.library;

import android.content.Context;

/** Draws a push's order number image; a is the context whose resources it draws with. */
public final class bo2 {
    public final Context a;

    public bo2(Context context) {
        this.a = context;
    }
}
