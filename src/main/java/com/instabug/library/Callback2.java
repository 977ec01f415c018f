/*
 * Single-method callback that receives a result of type T through onResult.
 */
package com.instabug.library;

public interface Callback2<T> {
    void onResult(T t);
}
