/*
 * Routes a font loading result to a handler. A result code of 0 posts a success runnable carrying
 * the typeface; any other code posts a failure runnable carrying that code.
 */
package com.instabug.library;

import android.graphics.Typeface;
import android.os.Handler;

public class TypefaceResultHandler {
    public final Handler mainHandler;
    public final TypefaceHandler typefaceHandler;

    public TypefaceResultHandler(TypefaceHandler typefaceHandler, Handler mainHandler) {
        this.typefaceHandler = typefaceHandler;
        this.mainHandler = mainHandler;
    }

    public void onFontResult(FontWorker.FontResult typefaceResult) {
        if (typefaceResult.result == 0) {
            Typeface typeface = typefaceResult.typeface;
            TypefaceHandler typefaceHandler = this.typefaceHandler;
            // Posting runs the TypefaceHandler callback on the handler's thread, whatever thread
            // delivered the result.
            mainHandler.post(new TypefaceSuccessRunnable(this, typefaceHandler, typeface));
        } else {
            TypefaceHandler typefaceHandler2 = this.typefaceHandler;
            mainHandler.post(new TypefaceFailureRunnable(this, typefaceHandler2, typefaceResult.result));
        }
    }
}
