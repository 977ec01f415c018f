/*
 * Builds a typed Result from request options with a given GsonParser.
 */
package com.instabug.library;

public interface ResultFactory {

    <T> Result<T> create(GsonParser gsonParser, RequestOptions<T> requestOptions);
}
