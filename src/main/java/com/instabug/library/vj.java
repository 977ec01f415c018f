/*
 * Interface in which two methods take a width, height and Bitmap.Config and return a Bitmap.
 */
package com.instabug.library;

import android.graphics.Bitmap;

public interface vj
{
    void a(int value);

    void b();

    Bitmap c(int width, int height, Bitmap.Config config);

    Bitmap d(int width, int height, Bitmap.Config config);

    void e(Bitmap bitmap);
}
