/*
 * Builds a flow that first emits a loading state. It then runs the device intent verification call
 * on the repository's IO dispatcher and emits the resulting DataResource, so collectors see the
 * loading state followed by the single result.
 */
package com.instabug.library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import com.instabug.library.DataResource

class VerifyDeviceIntentJob(
    private val repository: AuthenticationRepository,
    private val deviceIntent: DeviceIntentData
) {
    operator fun invoke(): Flow<DataResource<*>> = flow {
        emit(Loading<Unit>())
        emit(
            withContext(repository.dispatchers.io()) {
                ExecuteForResultJob(
                    repository.api.verifyDeviceIntent(
                        DeviceIntentRequest(deviceIntent.deviceId, deviceIntent.token)
                    )
                )()
            }
        )
    }
}
