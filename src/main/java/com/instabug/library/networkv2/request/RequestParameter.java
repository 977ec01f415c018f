/*
 * Pairs a body key with a value of any type; getRequestBody puts each pair into the JSON body as
 * given.
 */
package com.instabug.library.networkv2.request;

/** One field of a request's JSON body. */
public class RequestParameter<T> {
    public final String key;
    public final T value;

    public RequestParameter(String key, T value) {
        this.key = key;
        this.value = value;
    }
}
