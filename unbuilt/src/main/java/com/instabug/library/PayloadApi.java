package com.instabug.library;

/**
 * Retrofit-style declarations for reading and updating a payload.
 */
public interface PayloadApi {
   @SendEndpoint("v1/payloads/{payloadId}/{role}")
   retrofit2.Call<PayloadApiObject> postPayloadRole(
      @PathArg("payloadId") String payloadId, @PathArg("role") String role, @BodyArg PayloadUpdate update
   );

   /**
    * The trailing slash is part of the path template.
    */
   @GetEndpoint("v1/payloads/{payloadId}/")
   retrofit2.Call<PayloadApiObject> fetchPayload(
      @PathArg("payloadId") String payloadId,
      @QueryArg("include_user") boolean includeUser,
      @QueryArg("include_batch_results") boolean includeBatchResults
   );
}
