package com.instabug.library;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Paired read and write for one value type; they should round-trip.
 */
public abstract class Result<T> {
	/**
	 * Reads a value from {@code reader}.
	 */
	public abstract T read(JsonReader reader) throws IOException;

	/**
	 * Writes {@code value} to {@code writer}.
	 */
	public abstract void write(JsonWriter writer, T value) throws IOException;

}
