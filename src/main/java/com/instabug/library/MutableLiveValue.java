/*
 * Makes LiveData's protected setValue and postValue public so holders can change the value. One
 * constructor starts with an initial value; the other starts with none set.
 */
package com.instabug.library;

import androidx.lifecycle.LiveData;

/**
 * A LiveData whose value update methods are public.
 */
public class MutableLiveValue<T> extends LiveData<T> {

    public MutableLiveValue(T value) {
        super(value);
    }

    @Override
    public void postValue(T value) {
        // postValue hands the update to the main thread, whereas setValue applies it at once and
        // must be called on the main thread.
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }

    public MutableLiveValue() {}
}
