/*
 * One callback carries both the finished bitmap and the uri it is to be saved under.
 */
package com.instabug.library;

import android.graphics.Bitmap;
import android.net.Uri;

/** Told when the bitmap to be saved under a uri is ready. */
public interface BitmapSaveListener {
    void onBitmapReady(Bitmap bitmap, Uri uri);
}
