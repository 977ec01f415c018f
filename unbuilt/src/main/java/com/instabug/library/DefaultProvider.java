/*
 * Factory that returns a fresh DefaultInterceptor on every get call.
 */
package com.instabug.library;

public class DefaultProvider implements InterceptorFactory {

	@Override
	public Interceptor get() {
		return new DefaultInterceptor();
	}
	
}
