/*
 * Exposes the flow's collectTo as a suspend function that takes a producer scope.
 */
package com.instabug.library

class CollectToFunction<T : ChannelFlow<Any>>(val flow:T){
	
	
	val collectToFun: suspend (ProducerScope<Any>) -> Unit
		get() = { scope -> flow.collectTo(scope) }
	
}
