/*
 * Forwards each result to handler.onFontResult after casting it to FontRequestResult.Result.
 */
package com.instabug.library;

public class ResultAdapter implements ResultCallback {

    public final TypefaceResultHandler handler;

    public ResultAdapter(TypefaceResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(Object o) {
        handler.onFontResult((FontRequestResult.Result) o);
    }

}
