/*
 * Each method returns a new, unset LiveData on every call, so no two callers share an instance;
 * the Mediator kinds let the caller add sources, and the Mutable kinds are set directly.
 */
package com.instabug.library

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/** Builds the app's live values: streams that can follow sources, and plain settable values. */
class DefaultLiveDataFactory : LiveDataFactory {
    override fun <T> stream(): MediatorLiveData<T> = MediatorLiveData()

    override fun <T> resultStream(): MediatorLiveData<DataResource<T>> = MediatorLiveData()

    override fun <T> single(): MutableLiveData<T> = MutableLiveData()

    override fun <T> resultSingle(): MutableLiveData<DataResource<T>> = MutableLiveData()

    override fun <K, V> mappedSingles(): MutableLiveData<Map<K, DataResource<V>>> = MutableLiveData()

    override fun payloadsByOrderLiveData() = PayloadsByOrderLiveData()
}
