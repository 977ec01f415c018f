/*
 * Sends a user's preferences, converted to an API object, to the user service on the IO
 * dispatcher, then wraps the returned data in UserAccount while keeping the result kind and any
 * error.
 */
package com.instabug.library

import androidx.work.WorkManager
import com.instabug.library.DataResource
import com.instabug.library.NetworkFailureResult
import com.instabug.library.ResourceSuccess

class UserDataUploader(
    private val userService: UserService,
    private val coroutineHelper: CoroutineHelper,
    val workManager: WorkManager,
) {

    suspend fun updateUserPreferences(userId: String, account: UserAccount): DataResource<UserAccount> {
        val result = userService.updatePreferences(userId, account.toApiObject())
            .executeForResult(coroutineHelper.ioDispatcher())

        // Each branch keeps its result kind; a null failure or loading value stays null.
        // NetworkFailureResult takes the error first, LoadingResult takes it second.
        return when (result) {
            is ResourceSuccess -> ResourceSuccess(UserAccount(result.value))
            is NetworkFailureResult -> {
                val mapped = result.value?.let { UserAccount(it) }
                NetworkFailureResult(result.error, mapped)
            }
            is LoadingResult -> {
                val mapped = result.value?.let { UserAccount(it) }
                LoadingResult(mapped, result.error)
            }
        }
    }
}
