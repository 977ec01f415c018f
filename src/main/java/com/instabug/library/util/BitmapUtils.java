/*
 * saveBitmap writes a bitmap as PNG to a file or content uri and reports the outcome through a
 * callback; prepare makes a round-cornered copy of a bitmap.
 */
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
        // A "file" uri is opened as a path and any other scheme through the ContentResolver. The
        // stream is closed before either callback runs.
        try (OutputStream out = "file".equals(uri.getScheme())
                ? new FileOutputStream(uri.getPath()) : context.getContentResolver().openOutputStream(uri)) {
            // A null stream or a failed compress becomes an IOException, so every failure goes to
            // onError. PNG is lossless, so the 100 only fills the quality argument.
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("Can't write " + uri);
            }
        } catch (IOException | RuntimeException e) {
            callback.onError(e);
            return;
        }
        // Reached only when writing and closing both succeeded; runs on the caller's thread.
        callback.onSuccess(uri);
    }

    /** A copy of the bitmap with its corners rounded by the given radius in dp, as a shape shows it. */
    public static Bitmap prepare(Bitmap bitmap, int cornerRadiusDp, Context context) {
        // Converts dp to pixels: 8 dp at density 2.0 gives a 16 px radius.
        float radius = cornerRadiusDp * context.getResources().getDisplayMetrics().density;
        Bitmap rounded = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(rounded);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        canvas.drawRoundRect(new android.graphics.RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        // SRC_IN keeps the bitmap's pixels only where the rounded rectangle was drawn, so the
        // corners stay transparent.
        paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return rounded;
    }
}
