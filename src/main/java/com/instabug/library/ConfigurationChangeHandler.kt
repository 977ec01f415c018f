/*
 * Keeps a process-wide list of callbacks and runs them in the order they were registered.
 */
package com.instabug.library

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells the parts that cache localized or sized values that the app's configuration changed.
 */
object ConfigurationChangeHandler {
    /**
     * Copy-on-write: a broadcast iterates a snapshot, so a listener added during one runs only
     * from the next broadcast on.
     */
    private val listeners = CopyOnWriteArrayList<() -> Unit>()

    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    fun onConfigurationChanged() {
        listeners.forEach { it() }
    }
}
