/*
 * Both methods look only at an HttpError's error body. parse maps it with Gson onto
 * LoginErrorApiObject, while handleError takes out the detail string and wraps it in a plain
 * Exception, with the original error as its cause. Any other throwable, a missing body or a body
 * that does not parse gives null instead of an exception.
 */
package com.instabug.library

import com.google.gson.Gson
import com.google.gson.JsonParser

/** Reads the REST API's error answer ({code, detail, phone_number_blocked_until}) out of a failed call. */
class ApiErrorHelper(private val gson: Gson = Gson()) {
    /** The sign-in error body of a failed call; null when there is none. */
    fun parse(error: Throwable?): LoginErrorApiObject? {
        val body = (error as? HttpError)?.response?.errorBody() ?: return null
        return try {
            gson.fromJson(body.charStream(), LoginErrorApiObject::class.java)
        } catch (e: RuntimeException) {
            null
        }
    }

    /** The server's reason for an HTTP error that carries one (its detail, as the message); null otherwise. */
    fun handleError(error: Throwable?): Throwable? {
        val body = (error as? HttpError)?.response?.errorBody()?.string() ?: return null
        // A body that is not a JSON object, or whose detail is absent or JSON null, gives null
        // rather than throwing.
        val detail = runCatching { JsonParser().parse(body).asJsonObject.get("detail")?.asString }.getOrNull()
            ?: return null
        return Exception(detail, error)
    }
}
