package com.instabug.library;

public final class RunOnceGuard {
    public boolean isExecuting;
    public Callback listener;
    public boolean isRunning;

    public void runOnce() {
        Callback callback;
        synchronized (this) {
            // A second call returns at once, so the listener runs at most once through this path.
            if (this.isRunning) {
                return;
            }
            this.isRunning = true;
            this.isExecuting = true;
            // The listener is read under the lock, then called outside it, so setListener can wait
            // for it without deadlocking.
            callback = this.listener;
        }
        // If the callback throws, isExecuting is reset and waiters are woken before the exception is rethrown
        if (callback != null) {
            try {
                callback.run();
            } catch (Throwable exception) {
                synchronized (this) {
                    this.isExecuting = false;
                    this.notifyAll();
                }
                throw exception;
            }
        }
        // If the callback is null or it runs successfully it will end up here and make isExecuting=false
        synchronized (this) {
            this.isExecuting = false;
            this.notifyAll();
        }
    }

    public void setListener(Callback listener) {
        synchronized (this) {
            // While isExecuting is true waits, if it gets interrupt swallow it.
            while (this.isExecuting) {
                try {
                    this.wait();
                } catch (InterruptedException ignored) {
                }
            }
            // Setting the same listener again does nothing and does not re-run it.
            if (this.listener == listener) {
                return;
            }
            this.listener = listener;
            // When runOnce has already happened, a newly set listener runs right away, outside the
            // lock. A null listener would throw here.
            if (!this.isRunning) {
                return;
            }
        }
        listener.run();
    }

    public interface Callback {
        void run();
    }

}
