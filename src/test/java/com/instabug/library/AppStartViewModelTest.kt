/*
 * Checks that AppStartViewModel's state follows the result of the session's device check-in.
 * Session is a fake whose fetchAll emits a loading result and then the given result; its other
 * calls emit nothing. model builds the view model through its Factory, with real preferences and
 * device info on the Robolectric context.
 */
package com.instabug.library

import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartViewModelTest {
    private class Session(private val checkIn: DataResource<DeviceAuthentication>) : SessionSource {
        override fun isActive() = true
        override fun reset() {}
        override fun fetchWithParams(params: DeviceValidation): Flow<DataResource<Unit>> = flowOf()
        override fun fetchItems(params: DeviceValidation): Flow<DataResource<DeviceAuthentication>> = flowOf()
        /**
         * Only fetchAll emits: loading first, then the check-in result, so the state should end at
         * the second value.
         */
        override fun fetchAll(): Flow<DataResource<DeviceAuthentication>> = flowOf(LoadingResult(), checkIn)
    }

    private fun model(checkIn: DataResource<DeviceAuthentication>): AppStartViewModel {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val preferences = PreferencesManager(context, Named { "test" }, GsonParser(Gson()))
        return AppStartViewModel.Factory(Session(checkIn), DeviceInfo2(context), preferences, DefaultLiveDataFactory())
            .create(AppStartViewModel::class.java)
    }

    @Test
    fun startStateFollowsTheDeviceCheckIn() = runBlocking {
        val signedIn = DeviceAuthentication()
        val model = model(ResourceSuccess(signedIn))
        model.checkDeviceAuthentication()
        assertEquals(ResourceSuccess(signedIn), model.state.value)

        val failure = IllegalStateException("offline")
        // The failure's error object must come through to the state unchanged.
        val failed = model(NetworkFailureResult(failure, null))
        failed.checkDeviceAuthentication()
        assertEquals(failure, (failed.state.value as NetworkFailureResult).error)
        // An earlier error state is left as it is.
        failed.state.value = LoadingResult()
        // With the state set to loading by hand, a second check-in leaves it loading and does not
        // put the failure back.
        failed.checkDeviceAuthentication()
        assertTrue(failed.state.value is LoadingResult)
    }
}
