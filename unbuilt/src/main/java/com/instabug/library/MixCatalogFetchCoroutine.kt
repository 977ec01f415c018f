/*
 * Emits a loading state, fetches a mix catalog on the IO dispatcher, groups the response items by
 * label type and emits either a success holding the grouped labels and the version, or a network
 * failure. invoke creates a fresh instance and sets its collector before calling invokeSuspend;
 * calling invokeSuspend on an instance whose collector was never set throws
 * UninitializedPropertyAccessException.
 */
package com.instabug.library

import com.eltara.k.common.app.isNotNullOrBlank
import com.eltara.k.common.app.plusOrListOf
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import retrofit2.Call
import com.instabug.library.DataResource
import com.instabug.library.NetworkFailureResult
import com.instabug.library.ResourceSuccess

class MixCatalogFetchCoroutine(
    private val repository: MixCatalogRepository,
    private val mixId: String,
    private val labels: Map<LabelType, String>,
) {

    private lateinit var collector: FlowCollector<DataResource<MixCatalog>>

    public suspend fun invoke(flowCollector: FlowCollector<DataResource<MixCatalog>>): Any? {
        return MixCatalogFetchCoroutine(repository, mixId, labels).apply {
            collector = flowCollector
        }.invokeSuspend(Unit)
    }

    public suspend fun invokeSuspend(obj: Any?): Any? {
        val flow = collector
        // Loading is emitted before the request starts, so collectors see it first.
        flow.emit(ApiLoading())

        val call = repository.api.fetchMix(
            MixCatalogRequest(mixId, repository.buildLabels(labels))
        )
        // call.execute blocks the thread, so it runs on the IO dispatcher.
        val execution = withContext(repository.dispatchers.io()) {
            ExecuteCallCoroutine(call = call).invokeSuspend(Unit)
        }

        if (execution is ResourceSuccess) {
            val response = execution.result
            var grouped = emptyMap<LabelType, LabelEntry>()
            for (item in response.items) {
                // The key is uppercased with the default locale and must match a LabelType
                // constant name exactly, so "abc" is looked up as "ABC"; a null, blank or
                // unmatched key becomes null.
                val type = item.key.takeIf { it.isNotNullOrBlank() }?.let {
                    try {
                        LabelType.valueOf(it.uppercase(Locale.getDefault()))
                    }
                    catch (e: Exception) {
                        null
                    }
                }
                if (type != null) {
                    // Values for the same type accumulate: plusOrListOf is applied to the existing
                    // entry's list, which is null for the first item of that type.
                    val existingEntry = grouped[type]
                    val entry = LabelEntry(
                        type = type,
                        values = existingEntry?.values.plusOrListOf(
                            LabelValue(
                                name = item.name,
                                price = item.price,
                            )
                        ),
                    )
                    // A new map is built on each step, and the rebuilt entry replaces the earlier
                    // one for the same type.
                    grouped = grouped + (type to entry)
                } else {
                    // An item without a known label type is skipped
                    continue
                }
            }
            collector.emitSuccess(
                MixCatalog(
                    labels = grouped,
                    version = response.version,
                )
            )
        }
        // Any other result type adds nothing after the loading state.
        if (execution is NetworkFailureResult) {
            collector.emit(NetworkFailureResult(execution.throwable, null))
        }
        return Unit
    }

    class ExecuteCallCoroutine(
        private val call: Call<MixCatalogResponse>,
    ) {

        public suspend fun invoke(coroutineScope: CoroutineScope): DataResource<MixCatalogResponse> {
            // The scope is ignored and a fresh instance runs the call.
            return ExecuteCallCoroutine(call).invokeSuspend(Unit)
        }

        public suspend fun invokeSuspend(obj: Any?): DataResource<MixCatalogResponse> {
            return try {
                val response = call.execute()
                val body = response.body()
                when {
                    // Branches are checked in order, so a successful response with no body falls
                    // through to the NullPointerException failure, and any non-successful status
                    // becomes an HttpError failure.
                    response.isSuccessful && body != null -> ResourceSuccess(body)
                    // An empty 204 response only succeeds when no particular body type is expected
                    response.isSuccessful && response.raw().code == 204 && MixCatalogResponse::class == Any::class ->
                        ResourceSuccess(Any() as MixCatalogResponse)
                    response.isSuccessful -> NetworkFailureResult(NullPointerException(), null)
                    else -> NetworkFailureResult(HttpError(response), null)
                }
            }
            catch (exception: Exception) {
                // Any exception thrown while executing is logged under "BUSINESS" and returned as
                // a failure, so it never reaches the collector as a thrown error.
                Logger.logError(
                    category = "BUSINESS",
                    throwable = exception,
                )
                NetworkFailureResult(exception, null)
            }
        }
    }
}
