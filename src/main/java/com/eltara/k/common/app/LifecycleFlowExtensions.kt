package com.eltara.k.common.app

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/** Collects the flow in the owner's scope while the owner is at least started. */
fun <T> Flow<T>.collectWhenStarted(lifecycleOwner: LifecycleOwner, action: suspend (T) -> Unit): Job =
    lifecycleOwner.lifecycleScope.launchWhenStarted { collect { action(it) } }

/** Collects the latest value of [flow] while the owner is at least started, cancelling the action for a newer value. */
fun <T> LifecycleOwner.collectLatestWhenStarted(flow: Flow<T>, action: suspend (T) -> Unit): Job =
    lifecycleScope.launchWhenStarted { flow.collectLatest(action) }
