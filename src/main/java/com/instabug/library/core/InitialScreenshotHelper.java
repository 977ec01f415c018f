/*
 * Captures the current window synchronously by drawing its root view onto a bitmap, then hands the
 * bitmap to BitmapUtils to be written as a PNG under the cache directory. The outcome reaches the
 * listener through the save callback. An error raised before or during that hand-over reaches it
 * through the catch block instead.
 */
package com.instabug.library.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;

import com.instabug.library.util.BitmapUtils;

import java.io.File;
import java.io.IOException;

/** Takes the screenshot of the screen in front when the reporting screen is invoked. */
public final class InitialScreenshotHelper {

    public interface InitialScreenshotCapturingListener {
        void onScreenshotCapturedSuccessfully(Uri screenshotUri);

        void onScreenshotCapturingFailed(Throwable throwable);
    }

    private InitialScreenshotHelper() {
    }

    /** Draws the activity's window into a PNG file in the cache directory. */
    public static void captureInitialScreenshot(Activity activity, InitialScreenshotCapturingListener listener) {
        try {
            View root = activity.getWindow().getDecorView().getRootView();
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // A root view that is not yet laid out reports 0, so the display size is used instead;
            // createBitmap would reject a zero dimension.
            int width = root.getWidth() > 0 ? root.getWidth() : metrics.widthPixels;
            int height = root.getHeight() > 0 ? root.getHeight() : metrics.heightPixels;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File(activity.getCacheDir(), "instabug");
            // Fails with IOException when the folder is missing and can't be made; the catch below
            // turns that into a failure callback.
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Can't create " + dir);
            // Each capture gets its file name from the current time in milliseconds.
            File file = new File(dir, "screenshot-" + System.currentTimeMillis() + ".png");
            BitmapUtils.saveBitmap(bitmap, Uri.fromFile(file), activity, new BitmapUtils.OnSaveBitmapCallback() {
                @Override
                public void onSuccess(Uri uri) {
                    listener.onScreenshotCapturedSuccessfully(uri);
                }

                @Override
                public void onError(Throwable throwable) {
                    listener.onScreenshotCapturingFailed(throwable);
                }
            });
        } catch (IOException | RuntimeException e) {
            listener.onScreenshotCapturingFailed(e);
        }
    }
}
