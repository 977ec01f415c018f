/*
 * Sends a sign-up form to the REST sign-up endpoint. launch runs a SignUpTask on the coroutine
 * helper's background scope, and the task calls write, which builds the request from the form and
 * makes the blocking Retrofit call. A network failure or a non-success answer is only logged, and
 * the caller is not told.
 */
package com.instabug.library

import com.eltara.app.customer.registration.SignUpRequestApiObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import java.io.IOException

/** The sign-up endpoint of the app's REST API: keeps the form sent for its phone number. */
interface SignUpApi {
    @POST("v1/auth/sign_up")
    fun signUp(@Body body: SignUpRequestApiObject): Call<SignUpRequestApiObject>
}

/**
 * Where sign-up forms are written. The form goes to the REST API's sign-up endpoint (the Firestore client
 * is not served); each write replaces the number's earlier form.
 */
class CustomerFirestoreDatabase(private val api: SignUpApi, private val coroutineHelper: CoroutineHelper) {
    /** Runs [task] in the background, then [onDone] when given. */
    fun launch(task: SignUpTask, onDone: Runnable?) {
        coroutineHelper.launchBackground {
            task.run()
            // onDone runs only after task.run returns normally; an exception thrown by the task
            // skips it.
            onDone?.run()
        }
    }

    fun write(form: SignUpState) {
        // execute() blocks until the server answers, so write must run off the main thread, as
        // launch arranges.
        val response = try {
            api.signUp(
            SignUpRequestApiObject(form.phoneNumber, form.countryCode, form.userType, form.name, form.postalCode,
                form.email, form.notes, form.createdAt)
            ).execute()
        } catch (e: IOException) {
            // A network failure is logged and dropped without any retry; the task still returns
            // normally, so onDone runs.
            Logger.warn("Network", "Sign-up not sent: ${e.message}")
            return
        }
        // A non-2xx answer is logged with its HTTP code and the response body is ignored; other
        // runtime exceptions from the call are not caught here.
        if (!response.isSuccessful) {
            Logger.warn("Network", "Sign-up not sent: ${response.code()}")
        }
    }
}

/** Writes one sign-up form. */
class SignUpTask(private val database: CustomerFirestoreDatabase, private val form: SignUpState) : Runnable {
    override fun run() = database.write(form)
}
