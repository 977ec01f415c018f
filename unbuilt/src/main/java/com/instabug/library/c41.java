package com.instabug.library;

public interface c41<T> {
    /**
     * Suspending-style callback receiving the continuation that resumes it.
     */
    Object a(T t, i20<? super l84> continuation);
}
