package com.instabug.library

import com.google.gson.JsonParser

/** Reads the REST API's error answer ({code, detail}) out of a failed call. */
class ApiErrorHelper {
    /** The server's reason for an HTTP error that carries one (its detail, as the message); null otherwise. */
    fun handleError(error: Throwable?): Throwable? {
        val body = (error as? HttpError)?.response?.errorBody()?.string() ?: return null
        val detail = runCatching { JsonParser().parse(body).asJsonObject.get("detail")?.asString }.getOrNull()
            ?: return null
        return Exception(detail, error)
    }
}
