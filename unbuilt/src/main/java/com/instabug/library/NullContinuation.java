/*
 * Continuation whose then step ignores the result and always returns null.
 */
package com.instabug.library;

public class NullContinuation implements Transform {
	public NullContinuation(CompletionSource source) {

	}

	@Override
	public Object then(Result3 result3) throws Exception {
		return null;
	}
}
