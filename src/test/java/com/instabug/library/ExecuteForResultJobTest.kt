/*
 * Checks that ExecuteForResultJob turns a Retrofit error response into a NetworkFailureResult
 * whose HttpError keeps the response's status code. The call it runs is an in-memory Call that
 * answers at once with a fixed Response and never touches the network.
 */
package com.instabug.library

import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExecuteForResultJobTest {
    /**
     * Both execute and enqueue hand back the same response immediately, and clone makes a new call
     * with that response.
     */
    private class AnsweredCall(private val response: Response<String>) : Call<String> {
        override fun execute() = response
        override fun enqueue(callback: Callback<String>) = callback.onResponse(this, response)
        override fun isExecuted() = true
        override fun cancel() {}
        override fun isCanceled() = false
        override fun clone(): Call<String> = AnsweredCall(response)
        override fun request() = okhttp3.Request.Builder().url("http://127.0.0.1/").build()
        override fun timeout() = okio.Timeout.NONE
    }

    @Test
    fun nonSuccessStatusBecomesHttpErrorWithItsCode() = runBlocking {
        val result = ExecuteForResultJob(AnsweredCall(Response.error(404, "gone".toResponseBody()))).invoke()
        assertTrue(result is NetworkFailureResult)
        // The 404 given to Response.error must come out unchanged as the HttpError code.
        assertEquals(404, (result.error as HttpError).code)
    }
}
