package com.instabug.library

import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The user's order filter that a check-in synchronises. */
data class CustomerFilter(val siteIds: Set<String>, val userIds: Set<String>, val includeUnknownProfiles: Boolean)

/** Body of the device check-in. */
class MobileCheckInRequest(@SerializedName("imei") val imei: String?, @SerializedName("model") val model: String?)

/** The device's model name, as sent with the check-in. */
class ModelHelper {
    val model: Lazy<String> = lazy { Build.MANUFACTURER + " " + Build.MODEL }
}

/** Reads the phone's IMEI where the READ_PHONE_STATE permission allows it. */
class ImeiHelper(val contextProvider: DeviceInfo2)

/** The user endpoints of the app's REST API. */
interface UserService {
    @POST("v1/device/check_in")
    fun checkIn(@Body body: MobileCheckInRequest): Call<DeviceAuthentication>
}

/** The first result of a flow that is not loading (an ErrorResult counts as loading). */
suspend fun <T> Flow<DataResource<T>>.await(): DataResource<T> = first { it !is ErrorResult }

inline fun <T> DataResource<T>.onSuccess(action: (T) -> Unit): DataResource<T> {
    if (this is ResourceSuccess) action(data)
    return this
}

inline fun <T> DataResource<T>.onFailure(action: (Throwable) -> Unit): DataResource<T> {
    if (this is NetworkFailureResult) action(error)
    return this
}

/** Whether orders of unknown profiles are included in the user's filter. */
val IncludeUnknownProfilesKey = StoreSpec("include_unknown_profiles", false, null)

/** Whether the session was moved to the v1 sign-on (sessions that began on v1 start migrated). */
val MigratedToAuthV1Key = StoreSpec("migrated_to_auth_v1", true, null)

/** The trucks shown on the maps; the sign-in helper only receives it. */
class VehicleRepository

/** Usage events; the sign-in helper only receives it. */
class AnalyticsService

/** Keeps the push token on the server; the sign-in helper only receives it. */
class FirebaseUpdateHelper
