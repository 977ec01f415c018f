/*
 * Combines a coroutine scope and a mutable shared flow of E in one type, adding no members.
 */
package com.instabug.library;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

public interface FlowCollector2<E> extends CoroutineScope, MutableSharedFlow<E> {
}
