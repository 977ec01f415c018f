package com.instabug.library;

/**
 * Generic contract combining mq1 over V with o91 over T and V; b() exposes the nested type.
 */
public interface lq1<T, V> extends mq1<V>, o91<T, V> {
    a<T, V> b();

    interface a<T, V> extends gq1, o91<T, V> {
    }
}
