package com.eltara.k.common.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn

// collects the flow while the owner is at least in the given state
public class ExtensionLaunchInStateClosure(
    private val lifecycleOwner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Any?>
) : LifecycleEventObserver {

    private var job: Job? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when {
            // The up event into the target state starts a new collection in the owner's lifecycle scope.
            // Each return to this state starts it again.
            Lifecycle.Event.upTo(state) == event -> job = flow.launchIn(lifecycleOwner.lifecycleScope)
            // The down event out of the state cancels the collection, for example ON_STOP when the
            // state is STARTED.
            Lifecycle.Event.downFrom(state) == event -> {
                job?.cancel()
                job = null
            }
        }
    }

}
