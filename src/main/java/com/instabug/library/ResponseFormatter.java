/*
 * Appends the status code to the given builder and returns the whole text; for example, "Failed: "
 * with code 500 gives "Failed: 500".
 */
package com.instabug.library;

import com.instabug.library.networkv2.RequestResponse;

/** Error messages about a server's answer. */
public final class ResponseFormatter {
    private ResponseFormatter() {
    }

    public static String appendResponseCode(RequestResponse response, StringBuilder message) {
        return message.append(response.getResponseCode()).toString();
    }
}
