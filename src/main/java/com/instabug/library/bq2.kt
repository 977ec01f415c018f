/*
 * Keeps the last selection as an id and a scroll flag. Only the read-only LiveData is exposed, so
 * P() is the one way to change it.
 */
package com.instabug.library

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The current orders screen's spotlight selection: the announcement card that the screen was opened
 * for (`KEY_SELECTED_SPOTLIGHT_ID`), and whether the list scrolls to it.
 */
class bq2 {
    private val selected = MutableLiveData<Pair<String, Boolean>>()

    val selectedSpotlight: LiveData<Pair<String, Boolean>> get() = selected

    fun P(spotlightId: String, scrollTo: Boolean) {
        // Uses setValue, so P must run on the main thread.
        selected.value = spotlightId to scrollTo
    }
}
