/*
 * Single-method callback that receives an Outcome through onResult.
 */
package com.instabug.library;

public interface ResultListener {
    void onResult(Outcome resultValue);
}
