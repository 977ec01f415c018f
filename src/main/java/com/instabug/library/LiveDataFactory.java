package com.instabug.library;

import java.util.Map;
import com.instabug.library.DataResource;

public interface LiveDataFactory {

    <T> LiveStream<T> stream();

    <T> LiveStream<DataResource<T>> resultStream();

    <T> MutableLiveValue<T> single();

    <T> MutableLiveValue<DataResource<T>> resultSingle();

    <K, V> MutableLiveValue<Map<K, DataResource<V>>> mappedSingles();

}
