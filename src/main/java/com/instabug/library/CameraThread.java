/*
 * Runs posted Runnables on one background HandlerThread, which the first post starts. Starting it
 * requires openCount above zero; once the Handler exists, openCount is no longer checked.
 */
package com.instabug.library;

import android.os.Handler;
import android.os.HandlerThread;

public class CameraThread {
    public static CameraThread instance;
    public Handler handler;
    public HandlerThread handlerThread;
    public final Object lock = new Object();
    public int openCount = 0;

    public final void ensureStarted() {
        synchronized (this.lock) {
            if (this.handler == null) {
                if (this.openCount > 0) {
                    HandlerThread handlerThread = new HandlerThread("CameraThread");
                    this.handlerThread = handlerThread;
                    handlerThread.start();
                    this.handler = new Handler(this.handlerThread.getLooper());
                } else {
                    throw new IllegalStateException("CameraThread is not open");
                }
            }
        }
    }

    public void post(Runnable runnable) {
        synchronized (this.lock) {
            // Java monitors are reentrant, so ensureStarted can take lock again while post already
            // holds it.
            ensureStarted();
            this.handler.post(runnable);
        }
    }
}
