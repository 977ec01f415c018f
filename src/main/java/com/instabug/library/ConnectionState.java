/*
 * Enumerates five connection states; ordinal values follow the declared order, Initial first.
 */
package com.instabug.library;

public enum ConnectionState {
  Initial,
  Starting,
  Open,
  Error,
  Backoff;
}
