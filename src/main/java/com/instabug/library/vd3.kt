package com.instabug.library

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

/** A screen model's saved values: [a] gives the live value under a key, starting from [initial] when none is kept. */
class vd3(private val handle: SavedStateHandle = SavedStateHandle()) {
    /** [keep]: the value is kept with the saved state; otherwise it lives with the model only. */
    fun <T> a(key: String, keep: Boolean, initial: T): MutableLiveData<T> =
        if (keep) handle.getLiveData(key, initial) else MutableLiveData(initial)
}
