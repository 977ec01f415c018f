/*
 * Gives BaseBuilder a new Request from Request.create in both constructors.
 */
package com.instabug.library;

public final class RequestBuilder extends BaseBuilder<Request, RequestBuilder> {

    public RequestBuilder() {
        super(Request.create());
    }

    public RequestBuilder(RequestParams params) {
        super(Request.create());
    }
}
