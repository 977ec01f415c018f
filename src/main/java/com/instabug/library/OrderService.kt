/*
 * Declares the order endpoints under one base path: filtered listing, creating, reading,
 * replacing, posting role-specific updates and reading payloads.
 */
package com.instabug.library

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The orders part of the REST API (OrderRepository, the order fetch and the order update upload). */
interface OrderService {
    @GET("v1/orders")
    fun listOrders(
        @Query("customer_id") customerId: String?,
        @Query("driver_id") driverId: String?,
        @Query("created_at_start") createdAtStart: String?,
        @Query("created_at_end") createdAtEnd: String?,
        @Query("updated_at_start") updatedAtStart: String?,
        @Query("updated_at_end") updatedAtEnd: String?,
        @Query("query") query: String,
        @Query("limit") limit: Int?,
        @Query("is_open") isOpen: Boolean,
        @Query("with_invoice") withInvoice: Boolean,
        @Query("with_items") withItems: Boolean,
        @Query("with_payloads") withPayloads: Boolean,
    ): Call<OrdersResponse>

    /**
     * Creating posts to the list path itself, and the response body is read as an OrderApiObject.
     */
    @POST("v1/orders")
    fun createOrder(@Body order: OrderApiObject): Call<OrderApiObject>

    @GET("v1/orders/{id}")
    fun getOrder(@Path("id") id: String): Call<OrderApiObject>

    @PUT("v1/orders/{id}")
    fun pushOrder(@Path("id") id: String, @Body order: OrderApiObject): Call<OrderApiObject>

    /** uploaderType: "customer" or "driver", as for payload updates (v1/payloads/{payloadId}/{role}). */
    @POST("v1/orders/{id}/{uploaderType}")
    fun updateOrder(@Path("id") id: String, @Path("uploaderType") uploaderType: String, @Body body: Any): Call<OrderUpdateResponse>

    /** The payloads (delivery tickets) of an order. */
    @GET("v1/orders/{id}/payloads")
    fun getOrderPayloads(@Path("id") id: String): Call<List<PayloadApiObject>>
}
