/*
 * Closeable with no added members, so implementations can be used in try-with-resources through
 * close.
 */
package com.instabug.library;

import java.io.Closeable;

public interface ResourceHandle extends Closeable {
}
