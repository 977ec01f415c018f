package com.instabug.library;

/**
 * Callback that receives the finished result of an operation.
 */
public interface OnCompleteListener<TResult> {
    void onComplete(Result3<TResult> result3);
}
