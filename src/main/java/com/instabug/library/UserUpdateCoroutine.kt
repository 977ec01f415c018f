/*
 * Updates stored preferences for one user id with an account request, passing updateOnFailure =
 * true; invoke ignores its scope and runs a fresh copy.
 */
package com.instabug.library

import kotlinx.coroutines.CoroutineScope

class UserUpdateCoroutine(
    private val repository: UserRepository,
    private val userId: String,
    private val request: UserAccount,
) {

    suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        return UserUpdateCoroutine(repository, userId, request).invokeSuspend(Unit)
    }

    public suspend fun invokeSuspend(obj: Any?): Any? {
        repository.updateUserPreferences(userId, request, updateOnFailure = true)
        return Unit
    }
}
