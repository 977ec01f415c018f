/*
 * A checked exception whose message puts a fixed non-fatal sync label before the given detail.
 */
package com.instabug.library;

public class NonFatalSyncRequestException extends Exception {
    public NonFatalSyncRequestException(final String s) {
        super(StringConcat.concat("NonFatal sync request error - ", s).toString());
    }
}
