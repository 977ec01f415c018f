/*
 * Checks on every navigation change whether the phone number screen is now shown. Only then does
 * it focus the input and ask for the keyboard.
 */
package com.instabug.library

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.eltara.k.common.signin.phonenumber.SignInPhoneNumberFragment
import com.eltara.k.customer.standalone.R

/**
 * The phone number screen's branch of the merged destination listener ek3: back on this screen,
 * the number input takes focus and the keyboard shows (fj4's tag 24).
 */
class PhoneNumberDestinationListener(private val fragment: SignInPhoneNumberFragment) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        if (destination.id == R.id.signInPhoneNumberFragment) {
            val input = fragment.binding.phoneNumberInput
            // Posted so the task runs after the phone input is laid out again.
            input.post {
                // Without an input method service, the posted task does nothing.
                val imm = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                if (imm != null) {
                    if (!input.hasFocus()) {
                        input.requestFocus()
                    }
                    // SHOW_IMPLICIT marks this as a request the user did not make directly, so the
                    // system may leave the keyboard hidden.
                    imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }
    }
}
