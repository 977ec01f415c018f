/*
 * Retrofit service declarations for job sites and companies, with the response wrappers their JSON
 * is read into; each method returns a Call that has not run yet.
 */
package com.instabug.library

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/** The job-sites part of the REST API (SiteRepository). */
interface SiteService {
    @GET("v1/jobsites/optimized")
    fun getOptimizedSites(): Call<SiteListResponse>

    /**
     * The id is put into the path URL-encoded.
     */
    @GET("v1/jobsites/{id}")
    fun fetch(@Path("id") id: String): Call<SiteApiObject>
}

/** The answer to v1/jobsites/optimized. */
class SiteListResponse(val sites: List<SiteApiObject>? = null)

/** The companies part of the REST API (CompanyRepository). */
interface CompanyService {
    @GET("v1/companies")
    fun getCompanies(): Call<CompaniesResponse>
}

class CompaniesResponse(val companies: List<JobsiteChipData>? = null)
