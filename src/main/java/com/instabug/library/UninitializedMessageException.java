/*
 * Unchecked exception for a message missing required fields. It is built from a fixed text, a
 * given message, a cause, or a message and cause.
 */
package com.instabug.library;

public class UninitializedMessageException extends RuntimeException {

  // kind 4 leaves the message unset
  public UninitializedMessageException(final int what) {
    // For example, 0 gives the fixed missing-fields text, while 4 gives a null message.
    super(
        what != 4
            ? "Message was missing required fields.  (Lite runtime could not determine"
                + " which fields were missing)."
            : null);
  }

  public UninitializedMessageException(final String message, final int what) {
    super(message);
  }

  public UninitializedMessageException(final Throwable cause) {
    super(cause);
  }

  public UninitializedMessageException(final String message, final Throwable cause) {
    super(message, cause);
  }
}
