/*
 * Declares the two chat calls on one path: a GET that lists an order's messages and a POST that
 * sends one and gets a ChatMessageApiObject back.
 */
package com.instabug.library

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The order chat part of the REST API (OrderMessageRepository). */
interface OrderMessageService {
    @GET("v1/orders/{id}/messages")
    fun getMessages(@Path("id") orderId: String): Call<ChatMessagesResponse>

    @POST("v1/orders/{id}/messages")
    fun send(@Path("id") orderId: String, @Body message: ChatMessageApiObject): Call<ChatMessageApiObject>
}
