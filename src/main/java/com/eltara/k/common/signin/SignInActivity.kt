/*
 * Hosts the sign-in flow. It inflates its binding lazily, shows it and makes its toolbar the
 * action bar. It then ties the toolbar to the navigation controller of the signInHost fragment and
 * registers a destination listener. The presenter must be assigned before onCreate and must cast
 * to fl3, whose a must cast to SignInActivity; otherwise onCreate throws.
 */
package com.eltara.k.common.signin

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.eltara.k.customer.registration.signup.FalseProvider
import com.instabug.library.SignInDestinationListener
import com.instabug.library.fl3
import com.instabug.library.kk3
import com.instabug.library.lk3
import com.instabug.library.BaseActivity
import com.eltara.k.common.databinding.ActivitySignInBinding
import com.eltara.k.customer.standalone.R

class SignInActivity : BaseActivity(), lk3 {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and onCreate
     * reads it.
     */
    lateinit var presenter: kk3

    /**
     * The binding is not synchronized, and the first read inflates the layout through
     * ActivityBindingFactory.
     */
    val binding: ActivitySignInBinding by lazy(LazyThreadSafetyMode.NONE, ActivityBindingFactory(this))
    /**
     * This returns null when no view with ID mainContent is in the current hierarchy.
     */
    override val rootLayout: ConstraintLayout?
        get() = findViewById(R.id.mainContent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first read of binding triggers inflation, which must happen before the toolbar and
        // host lookups below.
        setContentView(binding.rootView)
        setSupportActionBar(binding.toolbar)
        val signInPresenter = presenter as fl3
        val signInView = signInPresenter.a as SignInActivity
        val toolbar: Toolbar = signInView.binding.toolbar
        // The navigation controller is resolved only after setContentView, because the
        // NavHostFragment lives in the inflated signInHost container.
        val controller = signInView.navController
        // The phone number screen is the only top-level destination of the sign-in flow; up
        // from anywhere else is left to the navigation controller.
        val configuration = AppBarConfiguration.Builder(setOf(R.id.signInPhoneNumberFragment))
            .setFallbackOnNavigateUpListener { FalseProvider() }
            .build()
        NavigationUI.setupWithNavController(toolbar, controller, configuration)
        val destinationView = signInPresenter.a as SignInActivity
        destinationView.navController.addOnDestinationChangedListener(SignInDestinationListener(destinationView, destinationView.binding))
    }

    /**
     * The lookup runs on every access and throws if signInHost does not hold a NavHostFragment.
     */
    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.signInHost) as NavHostFragment).navController

    companion object {
        const val DEFAULT_STEP = 0
    }
}
