/*
 * Single-method callback that receives an AuthRequest together with its CallbackResult.
 */
package com.instabug.library;

public interface ResultCallback {
	void onResult(AuthRequest authRequest, CallbackResult result);
}
