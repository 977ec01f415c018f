package com.instabug.library

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * A settable live value that can also follow other live values (as androidx MediatorLiveData does):
 * each added source is observed while this one has active observers.
 */
open class LiveStream<T> : MutableLiveValue<T>() {
    private val sources = HashMap<LiveData<*>, Observer<*>>()

    fun <S> addSource(source: LiveData<S>, onChanged: Observer<in S>) {
        if (sources.putIfAbsent(source, onChanged) == null && hasActiveObservers()) {
            source.observeForever(onChanged)
        }
    }

    fun <S> removeSource(source: LiveData<S>) {
        @Suppress("UNCHECKED_CAST")
        (sources.remove(source) as Observer<in S>?)?.let { source.removeObserver(it) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActive() {
        sources.forEach { (source, observer) -> (source as LiveData<Any?>).observeForever(observer as Observer<Any?>) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onInactive() {
        sources.forEach { (source, observer) -> (source as LiveData<Any?>).removeObserver(observer as Observer<Any?>) }
    }
}
