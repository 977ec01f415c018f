/*
 * Emits values into a coroutine LiveData on the main dispatcher, clearing any attached source
 * before setting the new value.
 */
package com.instabug.library

import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class LiveDataScopeImpl<T>( var target: CoroutineLiveData<T>, context: CoroutineContext) : LiveDataScope<T> {
	
	private val coroutineContext = context + Dispatchers.Main.immediate
	
	override suspend fun emit(value: T) {
		withContext(coroutineContext) {
			target.clearSource()
			target.value = value
		}
	}
	
}
