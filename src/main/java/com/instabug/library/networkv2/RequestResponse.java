/*
 * Immutable result of one HTTP exchange: the numeric status and the body as text. The fields are
 * package-visible, so NetworkManager reads them directly while other code uses the getters.
 */
package com.instabug.library.networkv2;

/** Status code and body of a finished request. */
public class RequestResponse {
    final int responseCode;
    final String responseBody;

    public RequestResponse(int responseCode, String responseBody) {
        this.responseCode = responseCode;
        this.responseBody = responseBody;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseBody() {
        return responseBody;
    }
}
