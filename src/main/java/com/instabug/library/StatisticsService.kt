/*
 * A Retrofit declaration of the single statistics request, returning a Call that has not run yet.
 */
package com.instabug.library

import retrofit2.Call
import retrofit2.http.GET

/** The statistics part of the REST API (StatisticsRepository). */
interface StatisticsService {
    @GET("v1/statistics")
    fun getStatistics(): Call<CustomerStatistics>
}
