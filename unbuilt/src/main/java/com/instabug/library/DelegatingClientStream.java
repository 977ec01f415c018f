/*
 * Base class that forwards every CallStream operation to the stream returned by delegate(). Each
 * method calls delegate() again and passes its arguments through unchanged, so calls go to
 * whatever stream delegate() returns at that moment. Subclasses supply delegate() and can override
 * single methods to intercept them while inheriting the rest.
 */
package com.instabug.library;

import java.io.InputStream;

/**
 * A {@link CallStream} which forwards all of its methods to another stream.
 */
public abstract class DelegatingClientStream implements CallStream {

	@Override
	public void request(int numMessages) {
		delegate().request(numMessages);
	}

	@Override
	public void setStatus(io.grpc.e status) {
		delegate().setStatus(status);
	}

	@Override
	public void setMessageCompression(int level) {
		delegate().setMessageCompression(level);
	}

	@Override
	public void setMessageCompressionLevel(int level) {
		delegate().setMessageCompressionLevel(level);
	}

	@Override
	public void setDecompressor(Decompressor decompressor) {
		delegate().setDecompressor(decompressor);
	}

	@Override
	public void setCompressor(io.grpc.k compressor) {
		delegate().setCompressor(compressor);
	}

	@Override
	public void flush() {
		delegate().flush();
	}

	@Override
	public void start(io.grpc.u headers) {
		// No call order is enforced here; any rule about start coming before writeMessage or
		// halfClose is left to the delegate.
		delegate().start(headers);
	}

	@Override
	public void writeMessage(InputStream message) {
		delegate().writeMessage(message);
	}

	@Override
	public void setAuthority(String authority) {
		delegate().setAuthority(authority);
	}

	@Override
	public void setFullStreamDecompression(OrderItemFormatter fullStreamDecompression) {
		delegate().setFullStreamDecompression(fullStreamDecompression);
	}

	@Override
	public void halfClose() {
		delegate().halfClose();
	}

	@Override
	public void setMessageCompressionEnabled(boolean enabled) {
		delegate().setMessageCompressionEnabled(enabled);
	}

	/**
	 * The method to be implemented by sub-classes for getting the underlying stream to delegate the
	 * work.
	 */
	protected abstract CallStream delegate();

	@Override
	public String toString() {
		ObjectsHelper.ToStringHelper toStringHelper = ObjectsHelper.toStringHelper(this);
		// toString also calls delegate(), so it reflects the current delegate stream.
		toStringHelper.addNamedValue("delegate", delegate());
		return toStringHelper.toString();
	}
}
