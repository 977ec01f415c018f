/*
 * Runs the order-creation screen: it picks a navigation graph for the given OrderCreateMode,
 * installs a NavHostFragment for it, and carries out toolbar, search and back-stack requests from
 * the injected presenter. onCreate sets the toolbar as action bar, watches fragment resumes for
 * toolbar titles, then hands saved state to presenter.D0. t1 builds the host and starts
 * presenter.o0 once that host is created. F and t0 look the host up by id, so they need t1's
 * commit to have happened first, and back presses reach the presenter before the default handling.
 */
package com.eltara.k.customer.orders.create

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.commit
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.instabug.library.ar1
import com.instabug.library.CreateOrderDestinationListener
import com.instabug.library.n50
import com.instabug.library.o50
import com.instabug.library.og2
import com.instabug.library.ph
import com.instabug.library.ToolbarTitleProvider
import com.instabug.library.up3
import com.instabug.library.vg
import com.eltara.k.common.app.findViewAt
import com.eltara.k.common.app.isNotTouchable
import com.eltara.k.customer.standalone.R
import javax.inject.Inject
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.eltara.k.customer.orders.create.api.SearchToolbar

@ar1(R.layout.activity_create_order)
class CreateOrderActivity : ph(), o50 {

    @Inject
    lateinit var presenter: n50

    // The layout's views (were synthetic properties)
    private val toolbarDetails: Toolbar? get() = findViewById(R.id.toolbarDetails)
    /**
     * Each getter looks the view up again on every access and is null when the layout lacks it;
     * every caller uses a safe call, so a missing view makes that call do nothing or return false.
     */
    private val toolbarSearch: SearchToolbar? get() = findViewById(R.id.toolbarSearch)
    private val searchSubText: TextView? get() = findViewById(R.id.searchSubText)

    override val rootLayout: ConstraintLayout?
        get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before O0 and h1 are used: until an action bar is set, supportActionBar is
        // null and their calls do nothing.
        setSupportActionBar(toolbarDetails)
        // A step whose title is its own (the calendar's, the summary's) puts it on the toolbar when it shows.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // The callback is registered recursively, so fragments nested inside the nav host also
            // report; a fragment that is not a ToolbarTitleProvider arrives as null.
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) = updateToolbarFromFragment(f as? ToolbarTitleProvider)
        }, true)
        presenter.D0(savedInstanceState)
    }

    override fun t1(flow: OrderCreateMode) {
        supportFragmentManager.addFragmentOnAttachListener(object : FragmentOnAttachListener {
            override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
                if (fragment is NavHostFragment) {
                    // The listener removes itself on the first NavHostFragment attach, which keeps
                    // o0 to one launch per t1 call; launchWhenCreated waits until that host's
                    // lifecycle reaches CREATED.
                    supportFragmentManager.removeFragmentOnAttachListener(this)
                    fragment.lifecycleScope.launchWhenCreated { presenter.o0() }
                }
            }
        })

        val initialGraphId = when (flow)  {
            OrderCreateMode.EDIT ->
                R.navigation.edit_order_nav
            OrderCreateMode.DUPLICATE ->
                R.navigation.duplicate_order_nav
            else ->
                R.navigation.create_order_nav
        }
        val navHostFragment = NavHostFragment.create(initialGraphId)
        supportFragmentManager.commit {
            // replace drops any host already in the container, so a second t1 starts a fresh
            // graph; making it primary lets its back stack take part in back handling.
            replace(R.id.navHostFragment, navHostFragment)
            setPrimaryNavigationFragment(navHostFragment)
        }
    }

    override fun onBackPressed() {
        if (presenter.onBackPressed()) return

        super.onBackPressed()
    }

    override fun W0(): Boolean = toolbarSearch?.isSearchExpanded() ?: false

    override fun a1() {
        toolbarSearch?.collapseSearch()
    }

    override fun D1(): Boolean = toolbarSearch?.actionViewCollapsible ?: false

    override fun x0(b: Boolean) {
        toolbarSearch?.apply {
            actionViewCollapsible = b
            expandSearch()
        }
    }

    override fun v(q: String?) {
        toolbarSearch?.searchQuery = q
    }

    override fun d1(subTitle: String?) {
        toolbarSearch?.searchHint = subTitle
    }

    override fun I(subTitle: String?) {
        searchSubText?.text = subTitle
    }

    override fun x1() {
        searchSubText?.visibility = View.VISIBLE
    }

    override fun I0() {
        searchSubText?.visibility = View.GONE
    }

    override fun O0() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun h1() {
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun F() {
        toolbarSearch?.searchToolbarListener = presenter
        (navChildFragmentManager)?.addOnBackStackChangedListener(vg(this))
        t0().addOnDestinationChangedListener(CreateOrderDestinationListener(this))
    }

    /**
     * The host is cast without a null check, so calling this before the host is committed throws.
     */
    override fun t0(): NavController {
        return supportFragmentManager.findFragmentById(R.id.navHostFragment).let {
            (it as NavHostFragment).navController
        }
    }

    override fun y0(): Int = navChildFragmentManager?.backStackEntryCount ?: 0

    override fun onSupportNavigateUp(): Boolean =
        t0().navigateUp()

    /**
     * Get Fragment manager for inner containers.
     */
    private val navChildFragmentManager: FragmentManager?
        get() = supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager

    override fun X(): Boolean =
        navChildFragmentManager?.hasBackHandlingFragment() ?: false

    // True when the last resumed fragment, or one nested inside it, handles back itself.
    private fun FragmentManager.hasBackHandlingFragment(): Boolean {
        val f = fragments
        var fragment: Fragment? = null
        // Starting the iterator at size makes previous() walk the fragments from last added to
        // first, stopping at the first resumed one.
        val iterator: ListIterator<Fragment> = f.listIterator(f.size)
        while (iterator.hasPrevious()) {
            val item = iterator.previous()

            if (item.isResumed) {
                fragment = item
                break
            }
        }

        // Inner fragments win: if resumed B holds resumed C, an og2 whose x() is true, the result
        // is true even when B is not an og2; with no resumed fragment the result is false.
        return if (fragment == null) false
            else if (fragment.childFragmentManager.hasBackHandlingFragment()) true
            else (fragment as? og2)?.x() ?: false
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN &&
            !findViewAt(this, event.rawX.toInt(), event.rawY.toInt()).isNotTouchable()
        ) {
            // This runs only for a press on a view not marked untouchable; the event is still
            // dispatched normally either way.
            G?.requestFocus()
            up3.a(this)
        }
        return super.dispatchTouchEvent(event)
    }

    override fun finish() {
        super.finish()
        // It is called after super.finish so this pair of animations replaces the default exit
        // transition.
        overridePendingTransition(R.anim.fade_in, R.anim.slide_out_down_complete)
    }
}
