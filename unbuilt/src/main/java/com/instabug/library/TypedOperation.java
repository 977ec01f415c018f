/*
 * Transform with Encoding as its second type argument; declares no members.
 */
package com.instabug.library;

public interface TypedOperation<T> extends Transform<T, Encoding> {
}
