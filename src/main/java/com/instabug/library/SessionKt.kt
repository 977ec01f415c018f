/*
 * Collects small API and storage types for the user session: the check-in and user endpoints, the
 * device model text, stored keys, and helpers on DataResource. The await, onSuccess and onFailure
 * helpers let callers wait for a result and branch on its case. The value stays available for
 * chaining. await throws NoSuchElementException if the flow ends with only loading items.
 */
package com.instabug.library

import android.os.Build
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** The user's order filter that a check-in synchronises. */
data class CustomerFilter(val siteIds: Set<String>, val userIds: Set<String>, val includeUnknownProfiles: Boolean)

/** Body of the device check-in. */
class MobileCheckInRequest(@SerializedName("imei") val imei: String?, @SerializedName("model") val model: String?)

/** The device's model name, as sent with the check-in. */
class ModelHelper {
    /**
     * Computed on first read and then reused; it is the manufacturer and the model joined by one
     * space.
     */
    val model: Lazy<String> = lazy { Build.MANUFACTURER + " " + Build.MODEL }
}

/** Reads the phone's IMEI where the READ_PHONE_STATE permission allows it. */
class ImeiHelper(val contextProvider: DeviceInfo2)

/** The user endpoints of the app's REST API. */
interface UserService {
    /**
     * Posts the IMEI and model text, and the answer is the device's authentication.
     */
    @POST("v1/device/check_in")
    fun checkIn(@Body body: MobileCheckInRequest): Call<DeviceAuthentication>

    @GET("v1/users/foremen")
    fun foremenCall(): Call<ForemanListApiObject>

    /**
     * Sends the whole preferences object for the given user id and receives the stored object
     * back.
     */
    @PUT("v1/users/{id}/preferences")
    fun updatePreferences(@Path("id") userId: String, @Body body: UserPreferencesApiObject): Call<UserPreferencesApiObject>
}

/** The first result of a flow that is not loading (a LoadingResult counts as loading). */
suspend fun <T> Flow<DataResource<T>>.await(): DataResource<T> = first { it !is LoadingResult }

/**
 * Runs the action only for ResourceSuccess and returns the same result, so it can be chained with
 * onFailure.
 */
inline fun <T> DataResource<T>.onSuccess(action: (T) -> Unit): DataResource<T> {
    if (this is ResourceSuccess) action(data)
    return this
}

/**
 * Only NetworkFailureResult triggers the action. A result that is neither case, such as loading,
 * runs neither hook.
 */
inline fun <T> DataResource<T>.onFailure(action: (Throwable) -> Unit): DataResource<T> {
    if (this is NetworkFailureResult) action(error)
    return this
}

/** The user's notification settings, as last sent to or answered by the server. */
val NotificationSettingsKey = StoreSpec<NotificationSettingsApiObject>("notification_settings", null, NotificationSettingsApiObject::class.java)

/** Set while the user's settings still wait to be uploaded (UserDataUploadWorker). */
val ShouldSynchronizeNotificationsKey = StoreSpec("should_synchronize_notification_settings", false, null)

/** The signed-in user's id, which UserDataUploadWorker (and BusinessMigration) read; the user itself is kept under UserKey. */
val UserIdKey = StoreSpec<String>("user_id", null, String::class.java)

/** Whether the session was moved to the v1 sign-on (sessions that began on v1 start migrated). */
val MigratedToAuthV1Key = StoreSpec("migrated_to_auth_v1", true, null)


/** Keeps the push token on the server; the sign-in helper only receives it. */
class FirebaseUpdateHelper

/** The plant endpoints; PlantRepository keeps it (the order details fetch the plants of an order's items). */
interface CartData {
    /**
     * The path id replaces {id} in the URL; the Retrofit annotations are written fully qualified.
     */
    @retrofit2.http.GET("v1/plants/{id}")
    fun getPlant(@retrofit2.http.Path("id") id: String): retrofit2.Call<PlantApiObject>
}

/** A result without a value, as PlantRepository's live value holds it. */
class VoidResult
