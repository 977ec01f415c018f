/*
 * Callback pair for a load that reports either an exception or a LoadResult. Both methods return a
 * boolean.
 */
package com.instabug.library;

public interface ResultListener2 {
    boolean onFailure(Exception exc);

    boolean onSuccess(LoadResult result);
}
