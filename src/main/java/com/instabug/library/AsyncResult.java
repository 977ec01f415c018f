/*
 * Defines a nested callback type that receives a task outcome.
 */
package com.instabug.library;

public interface AsyncResult<T> {
    interface Callback<TResult> { // 回调接口
        void onResult(TaskOutcome<TResult> result);
    }
}
