/*
 * Maps the generic SessionSource calls onto sign-in steps: fetchWithParams requests the texted
 * token, fetchItems signs on, fetchAll checks the device in, and reset signs out. Subclasses
 * supply those three flows and pass the check-in's answer to handleDeviceAuthentication, and
 * logout clears what it stored. Whether a session is active depends only on the bearer token that
 * AuthenticationRepository saved.
 */
package com.instabug.library

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in session as the launcher and sign-in see it ([SessionSource]): requesting the texted
 * token, signing on with it, checking the device in, and signing out.
 */
abstract class BaseAuthenticationHelper(
    val deviceRepository: DeviceRepository,
    val authRepository: AuthenticationRepository,
    val userRepository: UserRepository,
    val vehicleRepository: VehicleRepository,
    val ownVehicleRepository: OwnVehicleRepository,
    val plantRepository: PlantRepository,
    val preferences: PreferencesManager,
    val analyticsService: ha0,
    val firebaseUpdateHelper: FirebaseUpdateHelper,
    val firebaseCrashlytics: FirebaseCrashlytics,
    val coroutineHelper: CoroutineHelper,
    val instabugWrapper: InstabugWrapper,
    val whatfixWrapper: WhatfixWrapper,
) : SessionSource {
    abstract fun verifyDevice(deviceValidation: DeviceValidation): Flow<DataResource<Unit>>

    abstract fun validateCode(deviceValidation: DeviceValidation): Flow<DataResource<DeviceAuthentication>>

    abstract fun performMobileCheckIn(): Flow<DataResource<DeviceAuthentication>>

    /** A session is active once the device holds a bearer token. */
    override fun isActive(): Boolean = authRepository.tokenStore.getBearerToken() != null

    override fun reset() = logout()

    override fun fetchWithParams(params: DeviceValidation) = verifyDevice(params)

    override fun fetchItems(params: DeviceValidation) = validateCode(params)

    override fun fetchAll() = performMobileCheckIn()

    /** Keeps what the check-in answered: the device id, the user, and the filter that was synchronised. */
    protected fun handleDeviceAuthentication(authentication: DeviceAuthentication, filter: CustomerFilter?) {
        deviceRepository.saveDeviceId(authentication.deviceId)
        userRepository.updateUser(authentication.user)
        // The selected site and user ids are replaced only when a filter came back; a null filter
        // keeps the earlier selection.
        if (filter != null) {
            preferences.put(SelectedSiteIdsKey.instance, filter.siteIds.toList())
            preferences.put(SelectedUserIdsPreference.instance, filter.userIds.toList())
        }
        instabugWrapper.login()
    }

    /** Ends the session: tokens, device id and user are dropped. */
    fun logout() {
        // Clearing the bearer token makes isActive false at once. The device token from the
        // activation step is left in place, so the next verifyDevice sends it again.
        authRepository.tokenStore.saveBearerToken(null)
        deviceRepository.saveDeviceId(null)
        userRepository.updateUser(null)
        instabugWrapper.logout()
    }
}
