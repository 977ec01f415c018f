/*
 * A checked exception with only a message and no cause, so callers must catch or declare it.
 */
package com.instabug.library;

/** An exception carrying only its message (the parent of {@link SimpleMessageException}). */
public class BaseMessageException extends Exception {
    public BaseMessageException(String message) {
        super(message);
    }
}
