package com.instabug.library

import kotlinx.coroutines.withContext
import com.instabug.library.DataResource
import com.instabug.library.ResourceSuccess

class StatisticsRepository(
    private val statisticsService: StatisticsService,
    private val coroutineHelper: CoroutineHelper,
    liveDataFactory: LiveDataFactory,
) {
    private val statisticsLiveData = liveDataFactory.resultSingle<StatisticsData>()

    suspend fun fetchStatistics(forceRefresh: Boolean = false): DataResource<StatisticsData> {
        // loading
        if (statisticsLiveData.isLoading()) {
            // An in-flight fetch is awaited; only its success is reused, an error falls through to
            // a new request.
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
        // The blocking execute() runs on the background context, not on the caller's.
        val apiResult: DataResource<StatisticsResponse> = withContext(coroutineHelper.backgroundContext()) {
            try {
                val response = call.execute()
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    ResourceSuccess(body)
                } else if (response.isSuccessful && response.code() == 204 && StatisticsResponse::class == Any::class) {
                    ResourceSuccess(Any() as StatisticsResponse)
                } else if (response.isSuccessful) {
                    // A successful response with no body is still reported as an error.
                    ApiError(NullPointerException(), null)
                } else {
                    ApiError(HttpError(response), null)
                }
            } catch (e: Exception) {
                // Any thrown exception becomes an ApiError, so the loading state always ends in
                // success or error.
                Logger.errorWithThrowable("BUSINESS", e)
                ApiError(e, null)
            }
        }

        return if (apiResult is ResourceSuccess) {
            val result = apiResult.data
            // Missing totals count as zero.
            MessageStatistics(messagesByStatus = OrderStatusFilter.fromCount(result.messages?.total?.toLong() ?: 0L))
                .let { messageStatistics ->
                    OrderStatistics(ordersByStatus = OrderStatusFilter.fromCount(result.orders?.total?.toLong() ?: 0L))
                        .let { orderStatistics ->
                            statisticsLiveData.postSuccess(StatisticsData(messageStatistics, orderStatistics))
                        }
                }
        } else {
            statisticsLiveData.postError(apiResult.message)
        }
    }
}
