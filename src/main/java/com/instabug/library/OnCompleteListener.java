/*
 * Callback invoked with the finished Task once it completes.
 */
package com.instabug.library;

import com.google.android.gms.tasks.Task;
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> result3);
}
