/*
 * Exception that only passes its message string to BaseMessageException.
 */
package com.instabug.library;

public class SimpleMessageException extends BaseMessageException {
    public SimpleMessageException(String str) {
        super(str);
    }
}
