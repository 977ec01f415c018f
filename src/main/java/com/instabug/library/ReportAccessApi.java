/*
 * A Retrofit interface that POSTs a ReportPayload as the request body to v1/report/access.
 */
package com.instabug.library;

import retrofit2.http.Body;
import retrofit2.http.POST;

import retrofit2.Call;

public interface ReportAccessApi {

    @POST("v1/report/access")
    Call<ReportAccessResponse> requestReportAccess(@Body ReportPayload reportPayload);
}
