/*
 * Loads customer statistics through the service and publishes each outcome through one shared
 * single-result live data object, which also acts as the cache. A call first waits for any load
 * already in progress and returns its success. Otherwise it returns a cached success unless a
 * refresh is forced. Failing that, it posts loading, runs the blocking call on a background
 * context and maps the response into message and order totals.
 */
package com.instabug.library

import kotlinx.coroutines.withContext
import com.instabug.library.DataResource
import com.instabug.library.ResourceSuccess

class StatisticsRepository(
    private val statisticsService: StatisticsService,
    private val coroutineHelper: CoroutineHelper,
    liveDataFactory: LiveDataFactory,
) {
    val statisticsLiveData = liveDataFactory.resultSingle<StatisticsData>()

    suspend fun fetchStatistics(forceRefresh: Boolean = false): DataResource<StatisticsData> {
        // loading
        if (statisticsLiveData.isLoading()) {
            // A failed pending load falls through, so this call may try the request again.
            val pendingResult = statisticsLiveData.awaitResult()
            if (pendingResult is ResourceSuccess<*>) {
                return pendingResult
            }
        }

        // a cached success is reused unless a refresh is forced
        val currentResult = statisticsLiveData.value
        if (!forceRefresh && currentResult is ResourceSuccess<*>) {
            return currentResult
        }

        // loading
        statisticsLiveData.postLoading()

        val call = statisticsService.getStatistics()
        // Every branch yields a DataResource, and exceptions are logged and returned as failures
        // rather than thrown.
        val apiResult: DataResource<CustomerStatistics> = withContext(coroutineHelper.backgroundContext()) {
            try {
                val response = call.execute()
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    ResourceSuccess(body)
                } else if (response.isSuccessful && response.code() == 204 && CustomerStatistics::class == Any::class) {
                    ResourceSuccess(Any() as CustomerStatistics)
                } else if (response.isSuccessful) {
                    // A successful response with no body is still reported as a failure.
                    NetworkFailureResult(NullPointerException(), null)
                } else {
                    NetworkFailureResult(HttpError(response), null)
                }
            } catch (e: Exception) {
                Logger.errorWithThrowable("BUSINESS", e)
                NetworkFailureResult(e, null)
            }
        }

        return if (apiResult is ResourceSuccess) {
            val result = apiResult.data
            // Missing totals become zero, so a null messages section gives a message total of 0.
            MessageStatistics(total = result.messages?.total ?: 0)
                .let { messageStatistics ->
                    OrderStatistics(total = result.orders?.total ?: 0)
                        .let { orderStatistics ->
                            ResourceSuccess(StatisticsData(messageStatistics, orderStatistics)).also { statisticsLiveData.postResult(it) }
                        }
                }
        } else {
            // The failure is posted too, replacing the loading state, and a missing error becomes
            // a bare Throwable.
            NetworkFailureResult<StatisticsData>(apiResult.errorOrNull() ?: Throwable(), null).also { statisticsLiveData.postResult(it) }
        }
    }
}
