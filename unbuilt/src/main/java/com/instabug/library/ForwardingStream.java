/*
 * Passes each listener callback, and the toString output, through to a delegate listener. Every
 * method casts this to DelegatingCallListener, so a subclass of any other type fails with
 * ClassCastException.
 */
package com.instabug.library;

/**
 * Forwards each listener call to the delegate listener.
 */
public abstract class ForwardingStream implements CallListener {

	public ForwardingStream() { }

	@Override
	public void onMessagesAvailable(MessageStreamListener.MessageSource reason) {
		((DelegatingCallListener) this).delegate.onMessagesAvailable(reason);
	}

	@Override
	public void onReady() {
		((DelegatingCallListener) this).delegate.onReady();
	}

	@Override
	public void onHeadersRead(io.grpc.q status) {
		((DelegatingCallListener) this).delegate.onHeadersRead(status);
	}

	@Override
	public String toString() {
		// Prints as ClassName{delegate=...} through ObjectsHelper.
		return ObjectsHelper.toStringHelper(this)
				.addNamedValue("delegate", ((DelegatingCallListener) this).delegate)
				.toString();
	}
}
