/*
 * The calls the phone number presenter makes on its screen: reaching lifecycle and navigation,
 * filling in the number, and showing error, offline, loading and network-error dialogs.
 */
package com.instabug.library

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController

/** View of the phone number screen (SignInPhoneNumberFragment), as its presenter uses it. */
interface sk3 {
    fun lifecycleOwner(): LifecycleOwner

    fun findNavController(): NavController

    fun setPhoneNumber(phoneNumber: String)

    fun showError(error: String?)

    fun showOfflineDialog()

    fun showLoadingDialog()

    fun hideLoadingDialog()

    fun showInputNetworkErrorDialog(throwable: Throwable?)
}
