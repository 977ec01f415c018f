/*
 * Declares factory methods for lifecycle-aware LiveData holders: mediator streams, mutable single
 * holders, variants that wrap values in DataResource, a map of DataResource values, and a
 * PayloadsByOrderLiveData.
 */
package com.instabug.library;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import java.util.Map;
import com.instabug.library.DataResource;

public interface LiveDataFactory {

    <T> MediatorLiveData<T> stream();

    <T> MediatorLiveData<DataResource<T>> resultStream();

    <T> MutableLiveData<T> single();

    <T> MutableLiveData<DataResource<T>> resultSingle();

    <K, V> MutableLiveData<Map<K, DataResource<V>>> mappedSingles();

    PayloadsByOrderLiveData payloadsByOrderLiveData();

}
