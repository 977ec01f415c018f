/*
 * Hosts sign-up navigation; the layout id is passed to the ar1 annotation. On creation it sends a
 * "+"-prefixed string built from the presenter's c and b values to the presenter's d, cast to
 * SignUpContract. It then wires the toolbar to the NavController. The app bar treats only the
 * innermost start destination as top level.
 */
package com.eltara.k.customer.registration.signup

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.instabug.library.ar1
import com.instabug.library.SignUpContract
import com.instabug.library.em3
import com.instabug.library.SignUpPresenter
import com.instabug.library.BaseActivity
import com.eltara.k.customer.standalone.R

@ar1(R.layout.activity_sign_up)
class SignUpActivity : BaseActivity(), em3 {
    companion object {
        const val DEFAULT_STATE = 0
    }

    lateinit var presenter: SignUpPresenter

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // The presenter is lateinit, so it must be assigned before onCreate runs; otherwise this
        // read throws UninitializedPropertyAccessException.
        with(presenter) {
            val view = e as SignUpActivity
            (d as SignUpContract).updatePhone("+$c$b", b())
        }
        val toolbar: Toolbar? = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        // The start destination of the innermost nested graph is the only top-level destination
        var startDestination: NavDestination = navController.graph
        // For example, a root graph whose start is a nested graph that starts at fragment X ends
        // the loop at X. The !! throws if a start id has no node.
        while (startDestination is NavGraph) {
            startDestination = startDestination.findNode(startDestination.startDestinationId)!!
        }
        val topLevelDestinations = HashSet<Int>()
        topLevelDestinations.add(startDestination.id)
        // With a single top-level id, the toolbar shows an up arrow on every other destination.
        val appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
            .setFallbackOnNavigateUpListener { FalseProvider() }
            .build()
        // Without a toolbar in the layout, no navigation UI is wired.
        toolbar?.apply {
            val controller = navController
            NavigationUI.setupWithNavController(this, controller, appBarConfiguration)
        }
    }

    /**
     * Looks the controller up again on each read. The cast throws unless navHostFragment holds a
     * NavHostFragment.
     */
    val navController: NavController
        get() {
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
            return navHostFragment.navController
        }

    override val rootLayout: ConstraintLayout? get() = null
}
