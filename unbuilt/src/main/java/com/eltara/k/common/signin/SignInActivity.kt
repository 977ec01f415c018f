package com.eltara.k.common.signin

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.instabug.library.ek3
import com.instabug.library.fa2
import com.instabug.library.fk3
import com.instabug.library.fl3
import com.instabug.library.hk3
import com.instabug.library.k34
import com.instabug.library.kj
import com.instabug.library.kk3
import com.instabug.library.lk3
import com.instabug.library.x8
import com.instabug.library.BaseActivity
import com.eltara.k.common.databinding.ActivitySignInBinding
import com.eltara.k.customer.standalone.R

class SignInActivity : BaseActivity(), lk3 {

    lateinit var presenter: kk3

    /**
     * Built on first access with no locking, so it must only be touched from the main thread;
     * onCreate reads it before setContentView needs the root view.
     */
    val binding: ActivitySignInBinding by lazy(LazyThreadSafetyMode.NONE, ActivityBindingFactory(this))
    override fun H0(): ConstraintLayout? = findViewById(R.id.mainContent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        setSupportActionBar(binding.toolbar)
        // The presenter is cast to its concrete type, so any other kk3 implementation fails here
        // with a ClassCastException.
        val signInPresenter = presenter as fl3
        val signInView = signInPresenter.a as SignInActivity
        val toolbar: Toolbar = signInView.binding.toolbar
        val controller = signInView.navController
        // The phone number screen is the only top-level destination of the sign-in flow
        val topLevelIds = kj.l(R.id.signInPhoneNumberFragment)
        val fallback = hk3.r
        // The ids are copied into a fresh set so the configuration never shares the list it was
        // built from.
        val destinationIds = HashSet<Int>()
        destinationIds.addAll(topLevelIds)
        val configuration = x8(destinationIds, null, fk3(fallback, 0), null)
        controller.a(k34(toolbar, configuration))
        toolbar.setNavigationOnClickListener(fa2(controller, configuration))
        // The destination listener is registered after the toolbar is wired, so the toolbar is
        // already set up when the first destination is reported.
        val destinationView = signInPresenter.a as SignInActivity
        destinationView.navController.a(ek3(destinationView))
    }

    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.signInHost) as NavHostFragment).navController

    companion object {
        const val DEFAULT_STEP = 0
    }
}
