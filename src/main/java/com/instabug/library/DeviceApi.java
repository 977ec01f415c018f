/*
 * Retrofit builds the call; deviceId fills the URL path segment and the request object is sent as
 * the POST body.
 */
package com.instabug.library;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/** The device calls of the REST API: accepting the legal agreement for this device. */
public interface DeviceApi {
    @POST("v1/devices/{deviceId}/legal_agreement")
    Call<LegalAgreementResponse> acceptLegalAgreement(@Path("deviceId") String deviceId, @Body LegalAgreementRequest request);
}
