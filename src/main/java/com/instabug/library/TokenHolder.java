/*
 * A mutable holder for a single token string, null until assigned.
 */
package com.instabug.library;

public class TokenHolder {
  public String token;
}
