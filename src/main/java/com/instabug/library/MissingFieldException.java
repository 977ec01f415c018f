package com.instabug.library;

/**
 * Exception indicating that some required fields are missing from the message being parsed.
 *
 */
public class MissingFieldException extends RuntimeException {

  /** Uses the default missing-fields message unless {@code kind} is 3, which leaves the message empty. */
  public MissingFieldException(int kind) {
    // Any kind other than 3 gets the generic message; kind 3 gets a null message.
    super(kind != 3 ? "Message was missing required fields.  (Lite runtime could not "
                + "determine which fields were missing)." : null);
  }

  /** Constructs a new exception with a custom detail message. */
  public MissingFieldException(String message, int kind) {
    // The kind argument is ignored here; only the message is kept.
    super(message);
  }

  public MissingFieldException(Exception cause) {
    super(cause);
  }

  public MissingFieldException(String message, Throwable cause) {
    super(message, cause);
  }


}
