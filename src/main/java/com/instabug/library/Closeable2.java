/*
 * Interface with a single no-argument close method that declares no checked exceptions.
 */
package com.instabug.library;

public interface Closeable2 {
    void close();
}
