package com.instabug.library;

import java.util.Map;

public interface LiveDataFactory {

    <T> LiveStream<T> stream();

    <T> LiveStream<ApiResult<T>> resultStream();

    <T> MutableLiveValue<T> single();

    <T> MutableLiveValue<ApiResult<T>> resultSingle();

    <K, V> MutableLiveValue<Map<K, ApiResult<V>>> mappedSingles();

}
