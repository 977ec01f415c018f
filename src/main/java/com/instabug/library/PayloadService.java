/*
 * Reads a payload and posts role-specific updates to it. getPayload's two flags are primitive
 * booleans, so both are always sent as query parameters.
 */
package com.instabug.library;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit-style declarations for reading and updating a payload.
 */
public interface PayloadService {
   @POST("v1/payloads/{payloadId}/{role}")
   retrofit2.Call<PayloadApiObject> updatePayload(
      @Path("payloadId") String payloadId, @Path("role") String role, @Body PayloadUpdate update
   );

   /**
    * The trailing slash is part of the path template.
    */
   @GET("v1/payloads/{payloadId}/")
   retrofit2.Call<PayloadApiObject> getPayload(
      @Path("payloadId") String payloadId,
      @Query("include_user") boolean includeUser,
      @Query("include_batch_results") boolean includeBatchResults
   );
}
