/*
 * Returns the stored adapter only when the requested type equals the stored type token, and
 * returns null for any other type.
 */
package com.instabug.library;

public class SingleTypeAdapterFactory implements ResultFactory {
    public final RequestOptions typeToken;
    public final Result adapter;

    public SingleTypeAdapterFactory(RequestOptions type, Result adapter) {
        this.typeToken = type;
        this.adapter = adapter;
    }

    @Override
    public <T> Result<T> create(GsonParser gson, RequestOptions<T> type) {
        return type.equals(typeToken) ? adapter : null;
    }
}
