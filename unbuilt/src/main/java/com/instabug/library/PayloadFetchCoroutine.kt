/*
 * Produces a payload as a sequence of DataResource values pushed into a flow collector.
 * invokeSuspend first reuses a stored result when a request is pending, then a cached one unless
 * forceRefresh is set. Only when neither succeeds does it clear the stored payload and run
 * PayloadResultCoroutine in the repository's own scope. That nested class executes the HTTP call
 * on the helper dispatcher, turns the response into success or failure, routes it back through the
 * payload store and emits it.
 */
package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response
import com.instabug.library.DataResource
import com.instabug.library.NetworkFailureResult
import com.instabug.library.ResourceSuccess

/**
 * 拉取 payload 的协程：
 *   先尝试使用已有结果或缓存，否则发起远程请求，并把结果推送给 collector。
 */
class PayloadFetchCoroutine(
    private val repository: PayloadRepository,
    private val id: String,
    private val forceRefresh: Boolean,
) {

    suspend fun invokeSuspend(collector: FlowCollector<DataResource<PayloadModel>>) {
        val payloadStore = repository.payloadStore
        // If the pending-request lookup yields anything but ResourceSuccess, control falls through
        // to the cache and network steps, so a loading state can be emitted twice.
        if (hasPendingRequest(payloadStore, id)) {
            // 先推一次加载态，再读取已存结果
            collector.emit(ApiLoading())

            val storedResult = fetchPayloadFromStore(payloadStore, id)
            if (storedResult is ResourceSuccess) {
                emitResult(collector, storedResult)
                return
            }
        }

        if (!forceRefresh) {
            val cachedResult = readCachedPayload(payloadStore, id)
            if (cachedResult is ResourceSuccess) {
                emitResult(collector, cachedResult)
                return
            }
        }

        collector.emit(ApiLoading())
        clearPayload(payloadStore, id)

        // 启动一个协程去拿远程 payload，并等待其完成
        repository.coroutineHelper.scope().launch {
            // The job is launched in the repository's scope rather than this caller's, and join
            // suspends here until the job has emitted its result.
            PayloadResultCoroutine(repository, id).invokeSuspend(collector)
        }.join()
    }

    // ──────────────────────────────────────────────────────────────────
    // PayloadResultCoroutine — 负责发起 HTTP 请求的子协程
    // ──────────────────────────────────────────────────────────────────
    class PayloadResultCoroutine(
        private val repository: PayloadRepository,
        private val id: String,
    ) {

        suspend fun invokeSuspend(collector: FlowCollector<DataResource<PayloadModel>>) {
            // 真正发起 HTTP 调用
            val call: Call<RemotePayload> = repository.api.getPayload(id, true, true)
            val networkResult: DataResource<RemotePayload> = withContext(repository.coroutineHelper.dispatcher()) {
                try {
                    val response: Response<RemotePayload> = call.execute()
                    val body: RemotePayload? = response.body()
                    // For example, a 200 with a body becomes ResourceSuccess, a 200 with no body
                    // becomes a failure holding a NullPointerException, and a 404 becomes a
                    // failure wrapping the response in HttpError.
                    when {
                        response.isSuccessful && body != null -> {
                            ResourceSuccess(body)
                        }
                        // 204 且目标类型为 Any 时视为成功
                        response.isSuccessful && response.code() == 204 && RemotePayload::class == Any::class -> {
                            ResourceSuccess(Any() as RemotePayload)
                        }
                        response.isSuccessful -> {
                            NetworkFailureResult(NullPointerException(), null)
                        }
                        else -> {
                            NetworkFailureResult(HttpError(response), null)
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions thrown by execute, such as I/O errors, are logged and turned into
                    // a failure result instead of propagating to the caller.
                    Logger.errorWithThrowable("BUSINESS", e)
                    NetworkFailureResult(e, null)
                }
            }

            val fallbackResult = if (networkResult !is ResourceSuccess) {
                failureWithReason(repository.payloadStore, id, networkResult.error)
            } else {
                val payload = networkResult.data
                val enriched = repository.diskCache.enrichPayloadFromCache(PayloadModel(payload))
                buildSuccessResult(repository.payloadStore, id, enriched)
            }

            emitResult(collector, fallbackResult)
        }
    }
}
