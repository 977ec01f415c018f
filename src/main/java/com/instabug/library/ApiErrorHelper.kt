package com.instabug.library

import com.google.gson.Gson

/** Reads the sign-in error body ({code, detail, phone_number_blocked_until}) of a failed call; null when there is none. */
class ApiErrorHelper(private val gson: Gson) {
    fun parse(error: Throwable?): LoginErrorApiObject? {
        val body = (error as? HttpError)?.response?.errorBody() ?: return null
        return try {
            gson.fromJson(body.charStream(), LoginErrorApiObject::class.java)
        } catch (e: RuntimeException) {
            null
        }
    }
}
