/*
 * Transforms a g83 resource using a Context and a target width and height.
 */
package com.instabug.library;

import android.content.Context;

public interface c44<T> extends oq1 {
    g83<T> b(Context context, g83<T> resource, int width, int height);
}
