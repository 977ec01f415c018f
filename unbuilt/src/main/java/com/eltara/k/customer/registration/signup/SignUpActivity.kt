package com.eltara.k.customer.registration.signup

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.b
import androidx.navigation.fragment.NavHostFragment
import com.instabug.library.ar1
import com.instabug.library.dm3
import com.instabug.library.ek3
import com.instabug.library.em3
import com.instabug.library.fa2
import com.instabug.library.fk3
import com.instabug.library.k34
import com.instabug.library.ra6
import com.instabug.library.x8
import com.instabug.library.BaseActivity
import com.eltara.k.customer.standalone.R
import kotlinx.android.synthetic.main.activity_sign_up.toolbar

@ar1(R.layout.activity_sign_up)
class SignUpActivity : BaseActivity(), em3 {
    companion object {
        const val DEFAULT_STATE = 0
    }

    lateinit var presenter: ra6

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        with(presenter) {
            val view = e as SignUpActivity
            view.navController.a(ek3(view))
            (d as dm3).s0("+$c$b", b())
        }
        setSupportActionBar(toolbar)

        // The start destination of the innermost nested graph is the only top-level destination
        var startDestination: b = navController.mGraph
            ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")
        // Descends through nested graphs until a plain destination is reached; that destination is
        // the sole top-level entry.
        while (startDestination is androidx.navigation.c) {
            startDestination = startDestination.m(startDestination.z)
        }
        val topLevelDestinations = HashSet<Int>()
        topLevelDestinations.add(startDestination.s)
        // Only that start destination counts as top level, so every other screen shows an up
        // arrow.
        val appBarConfiguration = x8(topLevelDestinations, null, fk3(FalseProvider, 1), null)
        toolbar?.apply {
            val controller = navController
            // The toolbar listens for destination changes and updates its title and up arrow.
            controller.a(k34(this, appBarConfiguration))
            setNavigationOnClickListener(fa2(controller, appBarConfiguration))
        }
    }

    val navController: NavController
        get() {
            // Cast fails unless navHostFragment in the layout hosts a NavHostFragment; looked up
            // again on every access.
            val navHostFragment =
                supportFragmentManager.J(R.id.navHostFragment) as NavHostFragment
            return navHostFragment.t0()
        }

    /**
     * Returns null, so no ConstraintLayout is supplied to the base activity.
     */
    override fun H0(): ConstraintLayout? = null
}
