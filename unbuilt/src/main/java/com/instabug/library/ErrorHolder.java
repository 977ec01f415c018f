/*
 * Collects errors from concurrent callers into one reference using a compare-and-set loop,
 * chaining several into a CombinedException. Once terminate swaps in a sentinel, no more errors
 * are accepted.
 */
package com.instabug.library;

import java.util.concurrent.atomic.AtomicReference;

public final class ErrorHolder extends AtomicReference<Throwable> {

    public boolean addThrowable(Throwable error) {
        Throwable current;
        Throwable update;
        do {
            current = get();
            if (current == ErrorSentinels.TERMINATED) {
                return false;
            }
            // The first error is stored as is; adding B after A stores CombinedException(A, B).
            update = current == null ? error : new CombinedException(current, error);
        } while (!compareAndSet(current, update));
        return true;
    }

    // Swaps in the terminal marker and hands back whatever error was collected before
    public Throwable terminate() {
        Throwable current = get();
        Throwable terminated = ErrorSentinels.TERMINATED;
        // A second call returns the sentinel itself, not the earlier error.
        return current != terminated ? getAndSet(terminated) : current;
    }
}
