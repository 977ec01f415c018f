/*
 * Holds the signed-in user, the foreman list, a users-by-id map and a sync flag in LiveData, with
 * the user and its account settings also stored in shared preferences through PreferencesManager.
 * The user LiveData is loaded lazily from the stored "user" JSON on first read. updateUser writes
 * changes to both the LiveData and preferences, or clears them when given null. Account changes go
 * to the server through UserDataUploader. When a change must be kept despite failing, it is stored
 * locally with a pending-sync flag and a WorkManager upload is scheduled. When that upload
 * succeeds, the user's account is rebuilt from the stored values. Construction schedules the
 * upload again if the stored flag still says a sync is pending.
 */
package com.instabug.library

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import com.eltara.k.common.user.UserDataUploadWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import retrofit2.Call
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit

class UserRepository(
    val userDataUploader: UserDataUploader,
    val preferencesManager: PreferencesManager,
    val userService: UserService,
    val coroutineHelper: CoroutineHelper,
    liveDataFactory: LiveDataFactory
) {

    /**
     * Maps user id to its resource; updateUser adds the current user here and removes that entry
     * again when the user is cleared.
     */
    private val usersByIdLiveData: MutableLiveData<Map<String, DataResource<User>>> = liveDataFactory.mappedSingles()
    /**
     * Caches the foreman fetch: a stored success is reused by later fetchForemen calls, and a
     * loading value makes concurrent callers wait.
     */
    private val foremenLiveData: MutableLiveData<DataResource<List<User>>> = liveDataFactory.resultSingle()
    /**
     * A MediatorLiveData so scheduleUserDataUpload can attach the upload's WorkInfo as a source;
     * like any mediator source, it is only observed while userLiveData has active observers.
     */
    private val userLiveData: MediatorLiveData<User> = liveDataFactory.stream()
    /**
     * Mirrors the account's includeUnknownProfiles; null means not loaded, so getSyncFlagLiveData
     * tries to load it again.
     */
    private val syncFlagLiveData: MutableLiveData<Boolean?> = liveDataFactory.single()

    init {
        // The flag is stored as JSON; a missing key gives a null string, which Gson turns into
        // null, and that is treated as false below.
        val fromJson = preferencesManager.gson.fromJson(
            preferencesManager.sharedPreferences.getString("should_synchronize_notification_settings", null),
            Boolean::class.javaObjectType
        )
        if (fromJson ?: false) {
            // A pending sync left from an earlier run is retried as soon as the repository is
            // built.
            scheduleUserDataUpload()
        }
    }

    /**
     * Runs the Retrofit call with the blocking execute, so it is meant to run inside withContext
     * on a background dispatcher, and maps the response to a DataResource.
     */
    class ExecuteForResultCoroutine(
        val call: Call<ForemanListApiObject>
    ) : suspend (CoroutineScope) -> DataResource<ForemanListApiObject> {
        override suspend fun invoke(scope: CoroutineScope): DataResource<ForemanListApiObject> {
            try {
                val response = call.execute()
                val body = response.body()
                return if (response.isSuccessful && body != null) {
                    body.let { ResourceSuccess(it) }
                } else if (response.isSuccessful && response.code() == HttpURLConnection.HTTP_NO_CONTENT && ForemanListApiObject::class == Any::class) {
                    // An empty response only counts as a success when no body type is expected
                    ResourceSuccess(Any() as ForemanListApiObject)
                } else if (response.isSuccessful) {
                    // A 2xx response without a body is reported as a failure with a
                    // NullPointerException as its cause, never as a success.
                    NetworkFailureResult(NullPointerException(), null)
                } else {
                    // Any non-2xx status becomes a failure wrapping the response in HttpError.
                    NetworkFailureResult(HttpError(response), null)
                }
            } catch (throwable: Exception) {
                // Any exception from execute, including network errors, becomes an NetworkFailureResult
                // instead of escaping to the caller.
                Logger.errorWithThrowable("BUSINESS", throwable)
                return NetworkFailureResult(throwable, null)
            }
        }
    }

    /**
     * If a fetch is already loading, waits for it and returns its result only when that result
     * succeeded; otherwise falls through, so a caller that waited on a failed fetch starts a new
     * request itself.
     */
    suspend fun fetchForemen(): DataResource<List<User>> {
        if (foremenLiveData.isLoading()) {
            val awaitedValue = foremenLiveData.awaitResult()
            if (awaitedValue is ResourceSuccess) {
                return awaitedValue
            }
        }
        // A stored success is returned without any network call, so once the list has loaded it is
        // not fetched again by this method.
        val currentValue = foremenLiveData.value
        if (currentValue is ResourceSuccess) {
            return currentValue
        }

        // Marks the fetch as loading before the request starts, so concurrent callers wait on it
        // instead of sending duplicate requests.
        foremenLiveData.postLoading()

        val call = userService.foremenCall()

        // The blocking call runs on coroutineHelper.dispatcher, keeping it off the caller's
        // thread.
        val response = withContext(coroutineHelper.dispatcher, ExecuteForResultCoroutine(call))

        // Each variant is converted from ForemanListApiObject to a list of users, and any data
        // carried by a failure or loading result is converted as well.
        val mapped: DataResource<List<User>> = when (response) {
            is ResourceSuccess -> ResourceSuccess(JobsiteChipMapper.toForemanList(response.data).items)
            is NetworkFailureResult -> NetworkFailureResult(response.error, response.data?.let { JobsiteChipMapper.toForemanList(it) }?.items)
            is LoadingResult -> LoadingResult(response.data?.let { JobsiteChipMapper.toForemanList(it) }?.items, response.error)
        }

        // The same value is published and returned, so callers waiting in awaitResult and the
        // direct caller see the same result.
        foremenLiveData.postResult(mapped)
        return mapped
    }

    /** Checks this device in for the signed-in user; emits loading (an empty LoadingResult), then the result. */
    fun checkIn(request: MobileCheckInRequest): Flow<DataResource<DeviceAuthentication>> = flow {
        emit(LoadingResult())
        // The request runs on the IO dispatcher, while emit itself runs in the collector's
        // context, as flow requires.
        emit(withContext(coroutineHelper.ioDispatcher()) { userService.checkIn(request).executeForResult() })
    }

    /**
     * Reads the stored user only when the LiveData holds no value, so while no user is held in
     * memory, every call reads preferences again.
     */
    fun getUserLiveData(): MediatorLiveData<User> {
        if (userLiveData.value == null) {
            setValueThreadSafe(
                userLiveData,
                preferencesManager.gson.fromJson(
                    preferencesManager.sharedPreferences.getString("user", null),
                    UserDto::class.java
                )?.let { User(it) }
            )
        }

        return userLiveData
    }

    fun getSyncFlagLiveData(): MutableLiveData<Boolean?> {
        if (syncFlagLiveData.value == null) {
            // Stays null when there is no user or the user has no account, so the next call tries
            // again.
            setValueThreadSafe(syncFlagLiveData, getUserLiveData().value?.userPreferences?.includeUnknownProfiles)
        }
        return syncFlagLiveData
    }

    /**
     * Returns the current user's region, or null when no user is loaded.
     */
    fun getUserMetadata(): OrderFlags? {
        return getUserLiveData().let {
            (it as LiveData<User>).value?.region
        }
    }

    /**
     * Cancels any earlier upload with the same tag before enqueueing a new one, so at most one
     * upload from this method is pending. It needs a network connection and waits 10 s before
     * starting. Retries use linear backoff from 10 s, so the nth retry waits about n × 10 s.
     */
    fun scheduleUserDataUpload() {
        val liveData = getUserLiveData()
        val constraints: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val initialDelayMillis: Long = 10000
        val buildRequest = OneTimeWorkRequestBuilder<UserDataUploadWorker>()
        buildRequest.addTag("USER_DATA_UPLOAD_TAG")
        buildRequest.setConstraints(constraints)
        buildRequest.setInitialDelay(initialDelayMillis, TimeUnit.MILLISECONDS)
        buildRequest.setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
        val request = buildRequest.build()
        userDataUploader.workManager.cancelAllWorkByTag("USER_DATA_UPLOAD_TAG")
        userDataUploader.workManager.enqueue(request)
        // The request's WorkInfo is watched through the user LiveData, so onUploadWorkInfo runs on
        // each state change of this request.
        liveData.addSource(userDataUploader.workManager.getWorkInfoByIdLiveData(request.id), Observer { onUploadWorkInfo(it) })
    }

    /** Once an upload succeeded, the user's account is rebuilt from the stored values (defaults where none are stored). */
    private fun onUploadWorkInfo(workInfo: WorkInfo?) {
        // Only a finished, successful upload acts; enqueued, running, failed and cancelled states
        // are ignored.
        if (workInfo?.state != WorkInfo.State.SUCCEEDED) return
        val user = getUserLiveData().value ?: return
        // Falls back to the same hard-coded settings updateUser uses when no notification settings
        // are stored.
        val settings = preferencesManager.get(NotificationSettingsKey)?.let { AccountRole(it) } ?: AccountRole(
            true,
            OrderNotificationSettings(true, true, true, OrderDeliveryFlags(true, false, true)),
            OrderNotificationSettings(false, false, false, OrderDeliveryFlags(false, false, true))
        )
        val account = UserAccount(
            preferencesManager.get(SelectedSiteIdsKey.instance), preferencesManager.get(SelectedUserIdsPreference.instance),
            settings, preferencesManager.get(IncludeUnknownProfilesKey)
        )
        // Goes through updateUser, so the rebuilt account is both published and persisted.
        updateUser(user.copy(userPreferences = account))
    }

    /**
     * With a user, persists its site ids, account fields and the user itself, updates the sync
     * flag and adds the user to usersByIdLiveData. With null, removes the current user from
     * usersByIdLiveData and clears the user from memory and preferences. With null and no current
     * user, it changes nothing.
     */
    fun updateUser(user: User?) {
        //If we have a user, save the foremen selection
        var user = user
        val addedItem = if (user != null) {
            preferencesManager.put(
                SiteIdsKey,
                user.siteIds.map {
                    it.id
                }
            )
            val account = user.userPreferences
            if (account != null) {
                preferencesManager.put(SelectedSiteIdsKey.instance, account.siteIds)
                preferencesManager.put(SelectedUserIdsPreference.instance, account.userIds)
                preferencesManager.put(IncludeUnknownProfilesKey, account.includeUnknownProfiles)
                // Unlike the setValueThreadSafe calls, LiveData.setValue must run on the main
                // thread, so passing a user with an account needs that thread.
                getSyncFlagLiveData().setValue(account.includeUnknownProfiles)
            }

            val shouldSync = preferencesManager.gson.fromJson(
                preferencesManager.sharedPreferences.getString("should_synchronize_notification_settings", null),
                Boolean::class.javaObjectType
            )
            // While a sync is pending, the settings stored locally replace those on the incoming
            // user, so unsent local changes are not overwritten. A user without an account keeps a
            // null account, because the safe call skips the copy.
            user = if (shouldSync ?: false) user.copy(
                userPreferences = user.userPreferences?.copy(
                    settings = preferencesManager.gson.fromJson(
                        preferencesManager.sharedPreferences.getString("notification_settings", null),
                        NotificationSettingsApiObject::class.java
                    )?.let {
                        AccountRole(
                            it.distinctive_sound_dispatch_messages,
                            OrderNotificationSettings(it.listed_orders),
                            OrderNotificationSettings(it.unlisted_orders)
                        )
                    } ?: AccountRole(
                        distinctiveSoundDispatchMessages = true,
                        listedOrders = OrderNotificationSettings(true, true, true, OrderDeliveryFlags(true, false, true)),
                        unlistedOrders = OrderNotificationSettings(false, false, false, OrderDeliveryFlags(false, false, true))
                    )
                )
            ) else {
                user
            }

            // Publishes before persisting, so observers see the merged user, including any
            // restored settings.
            setValueThreadSafe(getUserLiveData(), user)
            preferencesManager.put(UserKey, JobsiteChipMapper.toDto(user))
            preferencesManager.put(UserIdKey, user.userId)
            usersByIdLiveData.put(user.userId, user)
        } else {
            null
        }

        // The clearing path runs when addedItem is null, which the null-user branch always
        // produces.
        if (addedItem == null) {
            val user = getUserLiveData().value

            if (user != null) {
                // The same id array serves as the log arguments and as the set of keys to drop.
                val deleteKey = arrayOf(user.userId)

                Logger.debug("BUSINESS", "clearing user ids", *deleteKey)

                //Clear out the user's key from the users-by-id live data
                val remainingUsers = usersByIdLiveData.value?.let {
                    LinkedHashMap<String, DataResource<User>>().apply {
                        it.entries.forEach {
                            if (it.key !in deleteKey) put(it.key, it.value)
                        }
                    }
                }
                // Republishes only when the copy differs. If the key was absent, the copy equals
                // the old map; if the map is null, both sides are null. In both cases nothing is
                // set.
                if (usersByIdLiveData.value != remainingUsers) {
                    setValueThreadSafe(usersByIdLiveData, remainingUsers!!)
                }
                setValueThreadSafe(getUserLiveData(), null)
                preferencesManager.put(UserKey, null)
                preferencesManager.put(UserIdKey, null)
            }
        }
    }

    /**
     * Returns null when there is no user or the user has no account. Otherwise the upload runs
     * with updateOnFailure false, so a failure leaves local state unchanged.
     */
    suspend fun updateCustomerFilters(selectedSiteIds: List<String>, selectedUserIds: List<String>, includeUnknownProfiles: Boolean): DataResource<UserAccount>? {
        val user = getUserLiveData().value ?: return null
         return user.userPreferences?.copy(
             siteIds = selectedSiteIds,
             userIds = selectedUserIds,
             includeUnknownProfiles = includeUnknownProfiles
         )?.let { updateUserPreferences(user.userId, it, false) }
    }

    /**
     * On success, stores the server's settings, clears the pending-sync flag and applies the
     * returned account to the user. On failure with updateOnFailure, stores the requested
     * settings, sets the flag, applies the requested account locally and schedules a retry upload.
     * On failure without it, only the result is returned.
     */
    suspend fun updateUserPreferences(id: String, userAccount: UserAccount, updateOnFailure: Boolean): DataResource<UserAccount> {
        return userDataUploader.updateUserPreferences(id, userAccount).also {
            if (it is ResourceSuccess) {
                preferencesManager.put(NotificationSettingsKey, it.data.settings?.toApiObject())
                preferencesManager.put(ShouldSynchronizeNotificationsKey, false)
                getUserLiveData().value?.let { user ->
                    updateUser(
                        user.copy(
                            userPreferences = it.data
                        )
                    )
                }
            } else if (updateOnFailure) {
                preferencesManager.put(NotificationSettingsKey, userAccount.settings?.toApiObject())
                preferencesManager.put(ShouldSynchronizeNotificationsKey, true)
                getUserLiveData().value?.let { user ->
                    updateUser(
                        user.copy(
                            userPreferences = userAccount
                        )
                    )
                }
                // The retry upload's success is handled by onUploadWorkInfo, which rebuilds the
                // account from the values stored just above.
                scheduleUserDataUpload()
            }
        }
    }
}
