/*
 * Callback base: subclasses must handle failures, and progress updates are ignored unless
 * overridden.
 */
package com.instabug.library;

public abstract class ResultCallback2 {
    public ResultCallback2(int i) {
    }

    public abstract void onFailure(Throwable error, Throwable cause);

    public void onProgress(long progress) {
    }
}
