package sdk.whatfix.editor.services;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Base64;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.Callable;

import sdk.whatfix.editor.jsinterface.WhatfixEditorBroker;
import sdk.whatfix.player.utils.ApplicationUtils;

/**
 * this service takes a screenshot of a view.
 */
public class ScreenshotService {
    private static final String TAG = ScreenshotService.class.getSimpleName();
    private ScreenshotService() {}

    public static String takeScreenshot(final View v) {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The stream is encoded as soon as this call returns, so the image is present only if the
        // drawing has finished by then.
        ApplicationUtils.runOnUIThread(new Callable<Void>() {
            @Override
            public Void call() {
            takeScreenshotMethod(v, byteArrayOutputStream);
            return null;
            }
        });
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Takes a screen shot and compresses it into the byte array, hiding the editor widget
     * while drawing and showing it again afterwards.
     * @param view takes View
     * @param byteArrayOutputStream takes bytearrayOutputStream
     */
    private static void takeScreenshotMethod(View view, ByteArrayOutputStream byteArrayOutputStream) {
        // The editor widget is hidden while drawing so it does not appear in the screenshot, then
        // shown again afterwards.
        WhatfixEditorBroker.instance().setVisibility(View.GONE);
        // createBitmap throws if the view's width or height is 0, for example before layout.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        // JPEG quality 25 keeps the Base64 payload small at the cost of image detail.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 25, byteArrayOutputStream);
        WhatfixEditorBroker.instance().setVisibility(View.VISIBLE);
    }
}
