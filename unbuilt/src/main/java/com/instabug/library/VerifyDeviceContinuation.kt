/*
 * Runs device verification as a flow step: the request executes on the IO dispatcher, a successful
 * response's token is saved to tokenStore, and every outcome is re-emitted with its body reduced
 * to the token, keeping the error for failure and loading results.
 */
package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector
import com.instabug.library.DataResource
import com.instabug.library.NetworkFailureResult
import com.instabug.library.ResourceSuccess

private suspend fun AuthenticationRepository.verifyDevice(
    collector: FlowCollector<DataResource<String?>>,
    request: VerifyDeviceRequest
) {
    // LoadingResult is emitted first so collectors show loading while the request runs.
    collector.emit(LoadingResult())
    val value = api.verifyDevice(request.toVerifyDeviceBody()).executeForResult(dispatcherProvider.io())
    // The token is stored before collectors receive the success result.
    if (value is ResourceSuccess) {
        tokenStore.save(value.value.token)
    }
    collector.emit(
        when (value) {
            is ResourceSuccess -> ResourceSuccess(value.value.token)
            is NetworkFailureResult -> NetworkFailureResult(value.error, value.value?.token)
            is LoadingResult -> LoadingResult(value.value?.token, value.error)
        }
    )
}
