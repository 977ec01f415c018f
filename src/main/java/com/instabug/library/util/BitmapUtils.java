package com.instabug.library.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Bitmap helpers of the SDK: saving a screenshot (or its annotated copy) as PNG where a uri points. */
public final class BitmapUtils {
    public interface OnSaveBitmapCallback {
        void onSuccess(Uri uri);

        void onError(Throwable throwable);
    }

    private BitmapUtils() {
    }

    public static void saveBitmap(Bitmap bitmap, Uri uri, Context context, OnSaveBitmapCallback callback) {
        try (OutputStream out = "file".equals(uri.getScheme())
                ? new FileOutputStream(uri.getPath()) : context.getContentResolver().openOutputStream(uri)) {
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("Can't write " + uri);
            }
        } catch (IOException | RuntimeException e) {
            callback.onError(e);
            return;
        }
        callback.onSuccess(uri);
    }
}
