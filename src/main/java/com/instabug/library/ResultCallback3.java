/*
 * Callback that receives either a typed success value or a failure Throwable.
 */
package com.instabug.library;

public interface ResultCallback3<T> {
   void onSuccess(T value);

   void onFailure(Throwable error);
}
