/*
 * Sign-in over the REST API: AuthProvider keeps the tokens in SharedPreferences, and
 * AuthenticationRepository runs each Retrofit call. Every repository flow emits LoadingResult,
 * runs the blocking call on the io dispatcher through ExecuteForResultJob, saves any token it gets
 * and emits one final result. validateDevice sends the device token that verifyDevice saved.
 */
package com.instabug.library

import android.content.SharedPreferences
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** Sign-in endpoints of the app's REST API: texting an activation token, signing on with it. */
interface AuthenticationApi {
    @POST("v1/auth/activation_code")
    fun verifyDevice(@Body body: VerifyDeviceBody): Call<VerifyDeviceResponse>

    @POST("v1/auth/sign_on")
    fun validateDevice(@Body body: ValidateDeviceBody): Call<AuthSession>

    @POST("v1/auth/migrate")
    fun migrateToAuthV1(): Call<AuthSession>
}

/** The phone number being signed in, and the texted token once the user typed it. */
data class DeviceValidation(val countryCode: String, val phoneNumber: String, val token: String? = null)

class VerifyDeviceBody(
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("device_token") val deviceToken: String?,
)

class VerifyDeviceResponse(@SerializedName("token") val token: String?)

class ValidateDeviceBody(
    @SerializedName("country_code") val countryCode: String,
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("token") val token: String?,
    @SerializedName("device_token") val deviceToken: String?,
)

class AuthSession(@SerializedName("access_token") val accessToken: String?)

/** Keeps the device token (from the activation-code request) and the bearer token of the session. */
class AuthProvider(private val preferences: SharedPreferences) {
    fun getDeviceToken(): String? = preferences.getString("device_token", null)

    fun getBearerToken(): String? = preferences.getString("access_token", null)

    /**
     * apply writes to disk in the background but updates the in-memory values at once, so a
     * following get sees the new token; saving null removes the key.
     */
    fun save(deviceToken: String?) = preferences.edit().putString("device_token", deviceToken).apply()

    fun saveBearerToken(accessToken: String?) = preferences.edit().putString("access_token", accessToken).apply()
}

/**
 * Requests the texted token for a phone number and signs on with it; each flow emits loading
 * (an empty LoadingResult) first, then one result.
 */
class AuthenticationRepository(
    val api: AuthenticationApi,
    val dispatchers: CoroutineHelper,
    val tokenStore: AuthProvider,
) {
    fun verifyDevice(deviceValidation: DeviceValidation): Flow<DataResource<Unit>> = flow {
        emit(LoadingResult())
        // The country code is joined to the number with no separator: "+1" and "5550100" give
        // "+15550100".
        val body = VerifyDeviceBody(deviceValidation.countryCode + deviceValidation.phoneNumber, tokenStore.getDeviceToken())
        val result = withContext(dispatchers.io()) { ExecuteForResultJob(api.verifyDevice(body))() }
        if (result is ResourceSuccess) {
            // Only a success replaces the device token, and a null token in the answer removes the
            // stored one.
            tokenStore.save(result.data.token)
            emit(ResourceSuccess(Unit))
        } else {
            emit(NetworkFailureResult(result.error, null))
        }
    }

    fun validateDevice(deviceValidation: DeviceValidation): Flow<DataResource<AuthSession>> = flow {
        emit(LoadingResult())
        val body = ValidateDeviceBody(deviceValidation.countryCode, deviceValidation.countryCode + deviceValidation.phoneNumber,
            deviceValidation.token, tokenStore.getDeviceToken())
        val result = withContext(dispatchers.io()) { ExecuteForResultJob(api.validateDevice(body))() }
        if (result is ResourceSuccess) {
            // The bearer token is saved before the result is emitted, so a collector reacting to
            // the success already finds the token stored.
            tokenStore.saveBearerToken(result.data.accessToken)
        }
        emit(result)
    }

    /** Trades the session of the older sign-on for a v1 bearer token; emits loading, then the token. */
    fun migrateToAuthV1(): Flow<DataResource<String>> = flow {
        emit(LoadingResult())
        val result = withContext(dispatchers.io()) { ExecuteForResultJob(api.migrateToAuthV1())() }
        // A success with a null accessToken counts as a failure, so migration never clears the
        // stored bearer token.
        if (result is ResourceSuccess && result.data.accessToken != null) {
            tokenStore.saveBearerToken(result.data.accessToken)
            emit(ResourceSuccess(result.data.accessToken))
        } else {
            // When the result has no error of its own, a new NullPointerException is reported, so
            // a failure always carries a throwable.
            emit(NetworkFailureResult(result.error ?: NullPointerException(), null))
        }
    }
}
