package com.instabug.library;

import android.content.Context;
import android.content.Intent;

/**
 * @param <I> request payload type
 * @param <O> result payload type
 */
public abstract class ResultContract<I, O> {

    /**
     * Create an intent for the activity this contract is wrapping.
     *
     * @param context The context from which this intent will launch the Activity.
     * @param input   The input required to execute this contract.
     * @return The intent used to launch the Activity represented by this Contract.
     */
    public abstract Intent createIntent(Context context, I input);

    /**
     * Convert result obtained from an intent previously created by {@link #createIntent} to something
     * that can be handled by the caller.
     *
     * @param resultCode The int resultCode returned by the launched Activity
     * @param intent     The Intent returned by the launched Activity
     * @return A parsed result.
     */
    public abstract O parseResult(int resultCode, Intent intent);

    /**
     * Get a synchronous result for this contract without launching an Activity.
     *
     * @param context The context for getting the synchronous result.
     * @param input   the input for this particular result
     * @return An {@link ImmediateResult} if one can be returned or null if the result
     * must be launched for result.
     */
    public ImmediateResult<O> getSynchronousResult(Context context, I input) {
        return null;
    }

    /**
     * Wrapper for the result of getting synchronous result from {@link #getSynchronousResult}
     */
    public static final class ImmediateResult<T> {
        public final T value;

        public ImmediateResult(T value) {
            this.value = value;
        }
    }
}
