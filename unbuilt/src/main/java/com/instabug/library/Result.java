package com.instabug.library;

import java.io.IOException;

/**
 * Paired read and write for one value type; they should round-trip.
 */
public abstract class Result<T> {
	/**
	 * Reads a value from {@code reader}.
	 */
	public abstract T read(ValueReader reader) throws IOException;

	/**
	 * Writes {@code value} to {@code writer}.
	 */
	public abstract void write(ValueWriter writer, T value) throws IOException;

}
