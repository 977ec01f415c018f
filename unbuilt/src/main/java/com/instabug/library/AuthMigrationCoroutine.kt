/*
 * Exchanges the stored token for a new one through the device endpoint and reports each stage to a
 * flow collector. invoke reads the token from repository storage and emits a failure if it is
 * absent. Otherwise it emits loading and runs the blocking request on the IO dispatcher. It then
 * maps the HTTP outcome to a resource, saves the returned token on success, and emits the result
 * narrowed to the token string.
 */
package com.instabug.library

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import com.instabug.library.LoadingResult

class AuthMigrationCoroutine(
    private val repository: AuthenticationRepository,
) {
    suspend operator fun invoke(
        collector: FlowCollector<DataResource<String>>,
    ) {
        val token =
            repository.tokenStorage.getToken() ?: run {
                collector.emit(
                    NetworkFailureResult(
                        error = NullPointerException("Token missing"),
                        data = null,
                    ),
                )
                // Returning right after the failure emit means no loading state or request follows
                // when no token is stored.
                return
            }
        collector.emit(LoadingResult())
        val request =
            repository.api.device(
                "device=$token",
                DeviceTokenBody(token),
            )

        val response: DataResource<DeviceTokenResponse> =
            withContext(repository.dispatchers.io()) {
                // Any exception from execute or from the mapping is logged and turned into a
                // failure result instead of propagating to the collector.
                try {
                    val response = request.execute()
                    val body = response.body()

                    when {
                        response.isSuccessful && body != null -> ResourceSuccess(body)
                        response.isSuccessful && response.code() == 204 && DeviceTokenResponse::class == Any::class -> ResourceSuccess(Any() as DeviceTokenResponse)
                        // A successful response with no body, such as an empty 204, becomes a
                        // failure carrying a NullPointerException.
                        response.isSuccessful -> NetworkFailureResult(error = NullPointerException(), data = null)
                        else -> NetworkFailureResult(error = HttpError(response), data = null)
                    }
                } catch (exception: Exception) {
                    Logger.error("BUSINESS", exception)
                    NetworkFailureResult(error = exception, data = null)
                }
            }

        if (response is ResourceSuccess) {
            // The new token is saved before anything is emitted, so storage already holds it when
            // the collector sees success.
            repository.tokenStorage.saveToken(response.resource.token)
        }

        // The LoadingResult branch keeps the when exhaustive, although the IO block above only
        // yields success or failure.
        val resource: DataResource<String> =
            when (response) {
                is ResourceSuccess -> ResourceSuccess(response.resource.token)
                is LoadingResult -> LoadingResult(response.data?.token, response.error)
                is NetworkFailureResult ->
                    NetworkFailureResult(
                        error = response.error,
                        data = response.data?.token,
                    )
            }
        collector.emit(resource)
    }
}
