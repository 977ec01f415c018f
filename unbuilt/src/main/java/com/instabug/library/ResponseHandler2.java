/*
 * Pairs a response code with the function that turns a DocumentEntry into a DocumentResult for
 * that code.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function1;

public final class ResponseHandler2 {
    public final int code;
    public final Function1<DocumentEntry, DocumentResult> handler;

    public ResponseHandler2(int code, Function1<DocumentEntry, DocumentResult> handler) {
        this.code = code;
        this.handler = handler;
    }
}
