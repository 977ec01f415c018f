package com.instabug.library;

/**
 * {@link ClassCastException} carrying a message.
 */
public class k64 extends ClassCastException {
  /**
   * Carries only a message, with no cause.
   */
  public k64(String message) {
    super(message);
  }
}
