/*
 * Declares adding and removing a handler for events of one class, where subscribe also names the
 * Executor it runs on.
 */
package com.instabug.library;

import java.util.concurrent.Executor;

public interface EventBus {
   <T> void subscribe(Class<T> type, Executor executor, Publisher<? super T> handler);

   <T> void unsubscribe(Class<T> type, Publisher<? super T> handler);
}
