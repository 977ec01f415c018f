/*
 * Per-type message operations: create, merge parsed bytes or another message, serialize and size,
 * check initialization, compare, hash and make immutable.
 */
package com.instabug.library;

import java.io.IOException;

public interface MessageCodec<T> {
    boolean equalsMessage(T message, T other);

    int hashCodeOf(T message);

    void makeImmutable(T message);

    void mergeFrom(T message, byte[] data, int offset, int limit, ParseContext context) throws IOException;

    void mergeMessages(T message, T other);

    T newInstance();

    void writeTo(T message, MessageWriter writer) throws IOException;

    int computeSize(T message);

    boolean isInitialized(T message);
}
