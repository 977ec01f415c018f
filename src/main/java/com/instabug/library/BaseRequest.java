/*
 * An immutable pair of a URL and a MIME type, both public final and set once by the constructor.
 */
package com.instabug.library;

/** A request to a URL with a MIME type (the parent of {@link NamedRequest}). */
public class BaseRequest {
    public final String url;
    public final String mimeType;

    public BaseRequest(String url, String mimeType) {
        this.url = url;
        this.mimeType = mimeType;
    }
}
