/*
 * Transformer that ignores its context and response and returns null for every call.
 */
package com.instabug.library;

public final class NullTransformer implements Transformer {
    @Override
    public Request2 transform(RequestContext context, Response resp) {
        return null;
    }
}
