/*
 * Handles Retrofit's answer to sending one chat message. It records the outcome in the
 * repository's message cache under the message's id.
 */
package com.instabug.library

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Marks a sent chat message as sent, or as failed (keeping it, so it can be sent again). */
class MessageSendCallback(
    private val repository: OrderMessageRepository,
    private val messageId: String,
    private val message: OrderMessage,
) : Callback<ChatMessageApiObject> {
    override fun onResponse(call: Call<ChatMessageApiObject>, response: Response<ChatMessageApiObject>) {
        // isSuccessful means an HTTP 2xx status. The response body is not read; the locally built
        // message is what gets stored.
        if (response.isSuccessful) {
            repository.messageCache.put(messageId, message)
        } else {
            // Any other status is wrapped in HttpError and routed through onFailure, so HTTP
            // errors and network failures end the same way in the cache.
            onFailure(call, HttpError(response))
        }
    }

    override fun onFailure(call: Call<ChatMessageApiObject>, error: Throwable) {
        repository.messageCache.putFailure(messageId, error)
    }
}
