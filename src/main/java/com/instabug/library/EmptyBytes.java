/*
 * Holds one shared zero-length byte array that callers can reuse.
 */
package com.instabug.library;

public final class EmptyBytes {
    public static final byte[] EMPTY_BYTES = new byte[0];
}
