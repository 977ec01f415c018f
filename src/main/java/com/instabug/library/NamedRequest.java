/*
 * A base request, built from a URL and a MIME type, that also carries request data.
 */
package com.instabug.library;

public class NamedRequest extends BaseRequest {
    public final RequestData data;

    public NamedRequest(String url, String mimeType, RequestData data) {
        super(url, mimeType);
        this.data = data;
    }


}
