package com.instabug.library;

public interface Publisher<T> {
    /**
     * Registers a subscriber to receive values of type T.
     */
    void subscribe(Subscriber<T> subscriber);
}
