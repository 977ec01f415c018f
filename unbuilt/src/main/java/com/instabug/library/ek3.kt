/*
 * Forwards each navigation destination change to whichever of four screens created the listener.
 * The owner is stored as Any, and a type check on it picks the handling. Sign-in hands off to a
 * new SignInDestinationListener built on each change, create-order notifies its presenter, and
 * sign-up toggles its toolbar. The phone-number fragment posts a task to its phone input only when
 * its own destination is shown.
 */
package com.instabug.library

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.eltara.k.common.signin.SignInActivity
import com.eltara.k.common.signin.phonenumber.SignInPhoneNumberFragment
import com.eltara.k.customer.orders.create.CreateOrderActivity
import com.eltara.k.customer.registration.signup.SignUpActivity
import com.eltara.k.customer.standalone.R
import androidx.core.content.ContextCompat

/**
 * Routes navigation destination changes to the owning screen; the private constructor limits the
 * owner to the four supported types.
 */
class ek3 private constructor(
    private val clazz: Any
) : NavController.OnDestinationChangedListener {

    constructor(activity: SignInActivity) : this(activity as Any)

    constructor(fragment: SignInPhoneNumberFragment) : this(fragment as Any)

    constructor(activity: CreateOrderActivity) : this(activity as Any)

    constructor(activity: SignUpActivity) : this(activity as Any)

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // Only the four constructors can set clazz, so every owner matches a branch, and no else
        // case is needed.
        when (clazz) {
            is SignInActivity -> SignInDestinationListener(clazz, clazz.binding).onDestinationChanged(controller, destination, arguments)
            is CreateOrderActivity -> clazz.handleDestinationChanged(destination, arguments)
            is SignUpActivity -> clazz.handleDestinationChanged(destination, arguments)
            is SignInPhoneNumberFragment -> {
                // Throws ClassCastException if the presenter is not a SignInPhoneNumberPresenter.
                val presenter = clazz.requirePresenter() as SignInPhoneNumberPresenter
                // Any other destination reached while this fragment is the owner is ignored.
                if (destination.id == R.id.signInPhoneNumberFragment) {
                    // The fragment is taken from the presenter's view, not from clazz; the cast
                    // throws if that view is another type.
                    val fragment = presenter.view as SignInPhoneNumberFragment
                    // Posted so the task runs after the phone input is laid out again.
                    fragment.binding.phoneNumberInput.post(fj4(fragment))
                }
            }
        }
    }


    /**
     * The presenter is told on every change, without the destination or arguments.
     */
    private fun CreateOrderActivity.handleDestinationChanged(
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        presenter.onDestinationChanged()
    }

    /**
     * Visibility is recomputed on every change, so leaving either hiding destination shows the
     * toolbar again.
     */
    private fun SignUpActivity.handleDestinationChanged(
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // Toolbar is optional here; a missing one is skipped.
        findViewById<Toolbar>(R.id.toolbar)?.visibility =
            if (destination.id == R.id.businessOrMyself || destination.id == R.id.signUpCompleteFragment) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }
}
