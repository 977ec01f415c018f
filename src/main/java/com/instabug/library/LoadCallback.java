/*
 * Deprecated callback with two no-argument signals, one for completion and one for failure.
 */
package com.instabug.library;

@Deprecated
public interface LoadCallback {
    void onComplete();

    void onFailure();
}
