/*
 * Retrofit service with two calls: one posts an invite request body and expects no content back,
 * the other fetches the invited customers.
 */
package com.instabug.library;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import kotlin.Unit;

public interface InvitationApi {

    @POST("v2/users/customer/invite")
    retrofit2.Call<Unit> inviteCustomer(@Body InviteCustomerRequest inviteCustomerReq);

    @GET("v2/users/customer/invited-customers")
    retrofit2.Call<InvitedCustomersResponse> getInvitedCustomers();
}
