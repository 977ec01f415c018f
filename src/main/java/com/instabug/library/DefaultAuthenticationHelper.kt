/*
 * Authenticates a device and checks it in with the backend, exposing each step as a Flow of
 * DataResource. Device verification clears the current session first, and code validation chains
 * straight into the mobile check-in. The check-in builds an optional customer filter from
 * preferences and runs a one-time auth v1 migration while its preference flag is unset. It then
 * sends the device IMEI and model through the user repository and passes a successful result, with
 * the filter, to handleDeviceAuthentication.
 */
package com.instabug.library

import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import com.instabug.library.DataResource
import com.instabug.library.NetworkFailureResult
import com.instabug.library.ResourceSuccess

class DefaultAuthenticationHelper constructor(
    private val imeiHelper: ImeiHelper,
    private val modelHelper: ModelHelper,
    private val authenticationRepository: AuthenticationRepository,
    userRepository: UserRepository,
    private val preferencesManager: PreferencesManager,
    deviceRepository: DeviceRepository,
    vehicleRepository: VehicleRepository,
    ownVehicleRepository: OwnVehicleRepository,
    plantRepository: PlantRepository,
    analyticsService: ha0,
    firebaseUpdateHelper: FirebaseUpdateHelper,
    firebaseCrashlytics: FirebaseCrashlytics,
    coroutineHelper: CoroutineHelper,
    instabugWrapper: InstabugWrapper,
    whatfixWrapper: WhatfixWrapper,
) : BaseAuthenticationHelper(
    deviceRepository,
    authenticationRepository,
    userRepository,
    vehicleRepository,
    ownVehicleRepository,
    plantRepository,
    preferencesManager,
    analyticsService,
    firebaseUpdateHelper,
    firebaseCrashlytics,
    coroutineHelper,
    instabugWrapper,
    whatfixWrapper
) {
    override fun verifyDevice(deviceValidation: DeviceValidation): Flow<DataResource<Unit>> {
        // logout runs as soon as verifyDevice is called, before the returned flow is collected.
        logout()
        return authenticationRepository.verifyDevice(deviceValidation)
    }

    /**
     * Collectors see the check-in result rather than the validation result. A validation failure
     * is forwarded as a NetworkFailureResult with null data, and no check-in is made.
     */
    override fun validateCode(deviceValidation: DeviceValidation): Flow<DataResource<DeviceAuthentication>> = flow {
        authenticationRepository.validateDevice(deviceValidation)
            .await()
            .onSuccess {
                emit(performMobileCheckIn().await())
            }
            .onFailure {
                emit(NetworkFailureResult(it, null))
            }
    }

    /**
     * The filter exists only while SynchronizeOrderFlag is set. The flag is cleared only after a
     * successful check-in, so a failed check-in keeps the filter for the next attempt.
     */
    override fun performMobileCheckIn(): Flow<DataResource<DeviceAuthentication>> = flow {
        // Handle filter changes
        val filter = if (preferencesManager.get(SynchronizeOrderFlag.INSTANCE)) {
            // flag updated
            CustomerFilter(
                preferencesManager.get(SelectedSiteIdsKey.instance).toSet(),
                preferencesManager.get(SelectedUserIdsPreference.instance).toSet(),
                preferencesManager.get(IncludeUnknownProfilesKey)
            )
        } else null // without filter

        // When not yet migrated to auth v1
        if (!preferencesManager.get(MigratedToAuthV1Key)) {
            // Perform migration
            val migrationResult = authenticationRepository.migrateToAuthV1().await()
            // A failed migration has already emitted its error, so the flow ends without
            // attempting a check-in.
            if (!handleMigrationResult(migrationResult)) return@flow
        }
        // The IMEI may be null when the permission is missing or the platform refuses access.
        val userResult = userRepository.checkIn(
            MobileCheckInRequest(
                readImei(),
                modelHelper.model.value
            )
        ).await()
        userResult.onSuccess {
            handleDeviceAuthentication(it, filter)
            if (filter != null) preferencesManager.put(SynchronizeOrderFlag.INSTANCE, false)
        }
        emit(userResult)
    }

    /**
     * Returns false when the migration failed; the failure has then already been emitted.
     */
    private suspend fun FlowCollector<DataResource<DeviceAuthentication>>.handleMigrationResult(
        result: DataResource<String>
    ): Boolean {
        // Migration successful
        if (result is ResourceSuccess) {
            // A result that is neither success nor network failure returns true without setting
            // this flag, so migration is attempted again next time.
            preferencesManager.put(MigratedToAuthV1Key, true)
        }
        // Migration unsuccessful
        if (result is NetworkFailureResult) {
            // A NullPointerException is taken to mean there is nothing to migrate, so the user is
            // logged out, but the failure is still emitted.
            if (result.error is NullPointerException) {
                Logger.error("BUSINESS", "Nothing to migrate, logging out user")
                logout()
            }
            emit(NetworkFailureResult(result.error, null))
            return false
        }
        return true
    }

    private fun readImei(): String? {
        val context = imeiHelper.contextProvider.context
        // 0 is PERMISSION_GRANTED, so any other value means the permission is denied.
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") != 0) {
            Logger.warn("BUSINESS", "Permission READ_PHONE_STATE not granted")
            return null
        }
        val telephonyManager = context.getSystemService("phone") as TelephonyManager?
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above, imei can throw SecurityException, which is logged and turned
            // into null.
            try {
                telephonyManager?.imei
            } catch (exc: SecurityException) {
                Logger.error(
                    "BUSINESS",
                    "From Android 10 get IMEI number is not allowed for 3rd party app"
                )
                Logger.error("BUSINESS", exc.stackTrace)
                null
            }
        } else {
            // Below API 26, the older deviceId property is read instead.
            telephonyManager?.deviceId
        }
    }
}
