package com.instabug.library

suspend fun CollectWhenStartedCoroutine2(
    flow: Flow2,
    collector: suspend (Any?) -> Unit

) {
    // Each emitted value is passed straight to the suspend collector.
    flow.collect(FlowCollectorAdapter(collector))
}
