package com.instabug.library

/** Builds the app's live values: streams that can follow sources, and plain settable values. */
class DefaultLiveDataFactory : LiveDataFactory {
    override fun <T> stream(): LiveStream<T> = LiveStream()

    override fun <T> resultStream(): LiveStream<DataResource<T>> = LiveStream()

    override fun <T> single(): MutableLiveValue<T> = MutableLiveValue()

    override fun <T> resultSingle(): MutableLiveValue<DataResource<T>> = MutableLiveValue()

    override fun <K, V> mappedSingles(): MutableLiveValue<Map<K, DataResource<V>>> = MutableLiveValue()
}
