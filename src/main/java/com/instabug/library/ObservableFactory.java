/*
 * Builds a typed ValueStream from a name, type, initial payload and byte mapper.
 */
package com.instabug.library;

public interface ObservableFactory {
    public <T> ValueStream<T> create(
            String name,
            Class<T> type,
            PayloadEncoding initialValue,
            Mapper<T, byte[]> mapper
    );
}
