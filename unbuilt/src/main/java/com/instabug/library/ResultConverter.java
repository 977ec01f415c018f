/*
 * Narrows Converter so its second type parameter is always ResultValue.
 */
package com.instabug.library;

public interface ResultConverter<T> extends Converter<T, ResultValue> {
}
