/*
 * Checked exception whose message is the given text behind a fixed APM sync-request prefix.
 */
package com.instabug.library;

public class ApmSyncRequestException extends Exception {
    public ApmSyncRequestException(String message) {
        super(StringConcat.concat("APM sync request error - ", message).toString());
    }
}
