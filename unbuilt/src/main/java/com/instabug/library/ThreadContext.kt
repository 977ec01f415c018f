/*
 * Saves and restores ThreadContextElement state around code that runs in a coroutine context.
 * countThreadElements returns 0 for no element, the element itself for exactly one, and an Int for
 * two or more. The other two functions handle each of these cases.
 */
package com.instabug.library

import kotlin.coroutines.CoroutineContext

@JvmField
internal val noThreadMarker = Symbol("NO_THREAD_ELEMENTS")

internal fun restoreThreadContext(context: CoroutineContext, state: Any?) {
    // The marker means no element changed anything.
    if (state === noThreadMarker) return
    if (state is ThreadState) {
        // Restore in the reverse order of the update
        for (i in state.elements.size - 1 downTo 0) {
            state.elements[i]!!.restoreThreadContext(context, state.values[i])
        }
    } else (context.fold<ThreadContextElement<*>?>(null) { found, element ->
        found ?: element as? ThreadContextElement<*>
    } as ThreadContextElement<Any?>).restoreThreadContext(context, state)
}

internal fun CoroutineContext.countThreadElements(): Any = fold<Any?>(0) { count, element ->
    if (element is ThreadContextElement<*>) {
        // With two elements, the first pass returns the element itself, and the second turns it
        // into 1 + 1 = 2.
        val i = count as? Int ?: 1
        if (i == 0) element else i + 1
    } else count
}!!

internal fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
    // Callers may pass a count they already computed, so the context is not scanned again.
    val resolved = countOrElement ?: context.countThreadElements()
    return when {
        resolved === 0 -> noThreadMarker
        resolved is Int -> context.fold(ThreadState(context, resolved)) { state, element ->
            if (element is ThreadContextElement<*>) {
                val threadElement = element as ThreadContextElement<Any?>
                val value = threadElement.updateThreadContext(state.context)
                state.values[state.index] = value
                // The index advances only for thread elements, so values and elements stay paired
                // slot by slot.
                state.elements[state.index++] = threadElement
            }
            state
        }
        else -> (resolved as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}
