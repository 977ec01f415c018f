/*
 * Source that delivers values of type T to a Reactive Streams Subscriber given to subscribe.
 */
package com.instabug.library;

import org.reactivestreams.Subscriber;
public interface Publisher<T> {
    void subscribe(Subscriber<T> subscriber);
}
