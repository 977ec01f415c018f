package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector

class AwaitProductResultContinuation(
    val collector: FlowCollector<DataResource<OrderItemDetails>>,
){

    // Forwards a loading state and keeps waiting until a non-loading result arrives
    suspend inline operator fun invoke(result: DataResource<OrderItemDetails>?): Boolean {
        // Each loading state is passed on to the caller while the first non-loading result is
        // awaited.
        if (result is LoadingResult) {
            this.collector.emit(LoadingResult())
        }
        // True stops firstOrNull; null and failures also count as non-loading.
        return result !is LoadingResult
    }
}
