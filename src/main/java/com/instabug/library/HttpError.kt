/*
 * The message reads like "HTTP 404 Not Found". The response is transient, so serializing the error
 * drops it while code stays.
 */
package com.instabug.library

import retrofit2.Response

/** A request the server answered with a non-2xx status; [code] is that status. */
class HttpError(@Transient val response: Response<*>) :
    Exception("HTTP ${response.code()} ${response.message()}") {
    @JvmField
    val code: Int = response.code()
}
