package com.instabug.library;

import kotlin.Unit;

/**
 * Retrofit endpoints for inviting a customer and listing invited customers.
 */
public interface InvitationApi {

    @HttpPost("v2/users/customer/invite")
    retrofit2.Call<Unit> inviteCustomer(@HttpBody InviteCustomerRequest inviteCustomerReq);

    @HttpGet("v2/users/customer/invited-customers")
    retrofit2.Call<InvitedCustomersResponse> getInvitedCustomers();
}
