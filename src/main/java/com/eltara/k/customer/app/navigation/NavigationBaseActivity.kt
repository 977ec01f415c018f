package com.eltara.k.customer.app.navigation

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.ButterKnife
import com.instabug.library.BadgeDrawable
import com.instabug.library.ViewModelProviderFactory
import com.instabug.library.ca2
import com.instabug.library.ea2
import com.instabug.library.ha0
import com.instabug.library.l22
import com.instabug.library.BaseSocketEventListeningActivity
import androidx.core.content.res.ResourcesCompat
import com.instabug.library.v92
import com.instabug.library.Permission
import com.instabug.library.w92
import com.instabug.library.OrderCollectionHelper
import com.instabug.library.User
import com.instabug.library.UserPermission
import com.instabug.library.UserRepository
import com.eltara.k.common.app.setOnClick
import com.eltara.k.customer.account.ui.AboutActivity
import com.eltara.k.customer.orders.ui.archive.ArchiveOrdersActivity
import com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity
import com.eltara.k.customer.report.ReportActivity
import com.eltara.k.customer.standalone.R

abstract class NavigationBaseActivity : BaseSocketEventListeningActivity(), FragmentManager.OnBackStackChangedListener {
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    val viewModel: ea2 by lazy {
        ViewModelProvider(this, viewModelFactory).get(ea2::class.java)
    }

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    lateinit var viewModelFactory: ViewModelProviderFactory<ea2>

    lateinit var orderCollectionHelper: OrderCollectionHelper

    lateinit var customerAnalyticsService: ha0

    lateinit var drawerArrowDrawable: BadgeDrawable

    /**
     * Pairs with the instant open in onCreate, so a menu-started activity appears to slide its
     * drawer shut over the new content.
     */
    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()

        // Close the drawer once the enter animation has completed
        closeLeftDrawer(true)
    }

    /**
     * setupDrawer runs here only when the toolbar is bound and the drawer has not been set up yet,
     * since each call adds another badge view to the toolbar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set up the toolbar and the drawer arrow
        if (::toolbar.isInitialized && !::drawerArrowDrawable.isInitialized) setupDrawer(hasNavigationDrawer())

        // Also listen to any change to the backstack to update the top bar arrow
        fragmentManager()?.addOnBackStackChangedListener(this)

        // Only display the new order button if the user has the appropriate permissions
        val menuNewOrderButton = findCachedViewById(R.id.menuNewOrderButton) as Button
        // These casts are non-null, so the drawer layout must contain these views even for
        // activities without a navigation drawer.
        menuNewOrderButton.visibility = if (hasOrderWritePermission()) View.VISIBLE else View.GONE

        // Only display the archive item if the user has the appropriate permissions
        val menuItemArchive = findCachedViewById(R.id.menuItemArchive) as TextView
        menuItemArchive.visibility = if (hasArchiveReadPermission()) View.VISIBLE else View.GONE

        // Only display the report item if the user has the appropriate permissions
        val menuItemReport = findCachedViewById(R.id.menuItemReport) as TextView
        menuItemReport.visibility = if (hasReportReadPermission()) View.VISIBLE else View.GONE

        // Only display the add users if the user has the appropriate roles
        val menuItemAddUsers = findCachedViewById(R.id.menuItemAddUser) as TextView
        // The add users item depends on a role in user.roles, while the other items check permissions
        // in user.permissions; a missing user hides it.
        val user = userRepository.get().getUserLiveData().value as User?
        val hasPermission = user?.roles?.contains(UserPermission.CUST_ADMIN) ?: false
        menuItemAddUsers.visibility = if (hasPermission) View.VISIBLE else View.GONE

        // Only display the read only indicator if the user has none of the order write, archive read and report read permissions
        val textViewReadOnly = findCachedViewById(R.id.menuItemReadOnly) as TextView?
        textViewReadOnly?.visibility = if (!hasOrderWritePermission() && !hasArchiveReadPermission() && !hasReportReadPermission()) View.VISIBLE else View.GONE

        // Only display the read only description if the read only indicator is displayed
        val textViewReadOnlyDescription = findCachedViewById(R.id.menuItemReadOnlyDescription) as TextView?
        textViewReadOnlyDescription?.visibility = textViewReadOnly?.visibility ?: View.GONE

        // Check if the current activity is of type CurrentOrdersActivity and set the property in the viewModel
        val isOrderActivity = this is CurrentOrdersActivity
        val orderViewModel = viewModel
        // The flag is written only when it changes, so r5 reruns with the current value only then;
        // this happens on each onCreate of a new activity sharing the view model.
        if (orderViewModel.f != isOrderActivity) {
            orderViewModel.f = isOrderActivity
            orderViewModel.a.getUserLiveData().value?.let { orderViewModel.r5(it) }
        }

        // Check if the current activity is of type ArchiveOrdersActivity and set the property in the viewModel
        val isArchiveActivity = this is ArchiveOrdersActivity
        val archiveViewModel = viewModel
        if (archiveViewModel.g != isArchiveActivity) {
            archiveViewModel.g = isArchiveActivity
            archiveViewModel.a.getUserLiveData().value?.let { archiveViewModel.r5(it) }
        }

        // Highlight the order item if the activity is of type CurrentOrdersActivity
        val menuItemOrdersContainer = findCachedViewById(R.id.menuItemOrdersContainer) as ConstraintLayout?
        menuItemOrdersContainer?.isSelected = isOrderActivity

        // Highlight the archive item if the activity is of type ArchiveOrdersActivity
        val menuItemArchiveContainer = findCachedViewById(R.id.menuItemArchiveContainer) as ConstraintLayout?
        menuItemArchiveContainer?.isSelected = isArchiveActivity

        // Highlight the report item if the activity is of type ReportActivity
        val menuItemReportContainer = findCachedViewById(R.id.menuItemReport) as TextView?
        menuItemReportContainer?.isSelected = this is ReportActivity

        // Highlight the settings item if the activity is of type AboutActivity
        val menuItemAboutContainer = findCachedViewById(R.id.menuItemSettings) as TextView?
        menuItemAboutContainer?.isSelected = this is AboutActivity

        // If the activity has been started from the menu and is not restored,
        // open the drawer without animation
        val intent = intent
        if (intent != null) {
            val startedFromMenu = intent.getBooleanExtra("IS_STARTED_FROM_MENU", false)
            // A restored activity keeps its previous drawer state, so the drawer is opened
            // instantly only on a fresh start from the menu; onEnterAnimationComplete then closes
            // it smoothly.
            if (startedFromMenu && savedInstanceState == null) {
                val mainView = findViewById<View>(R.id.left_drawer)!!
                val drawerLayout = findViewById<View>(R.id.drawer_layout) as DrawerLayout
                drawerLayout.openDrawer(mainView, false) // false for avoid animation
            }
        }

        // Observe the view model's live data
        val lifecycleOwner = this
        // The same observer class handles both streams; the second argument selects which one.
        viewModel.h.observe(lifecycleOwner, v92(this, 0))
        viewModel.i.observe(lifecycleOwner, v92(this, 1))
    }

    override fun setContentView(layoutResID: Int) {
        // Inflate the base layout
        val contentView: View
        // The base layout is inflated without a parent so it can be passed whole to
        // super.setContentView; the subclass layout is then placed into the stub and gets the id
        // mainContent.
        contentView = layoutInflater.inflate(R.layout.navigation_base, null, false)

        // Inflate the layout provided with the viewstub and add it as a child of the root view
        val stub = contentView.findViewById<ViewStub>(R.id.baseContentViewStub)!!
        stub.layoutResource = layoutResID
        stub.inflatedId = R.id.mainContent
        stub.inflate()

        super.setContentView(contentView)

        // Binding must come after super.setContentView, since the toolbar field is looked up from
        // the decor view and setupDrawer below reads it.
        ButterKnife.bind(this, window.decorView)

        // Inflate/override the toolbar layout
        setupDrawer(hasNavigationDrawer())
        // Called directly so the arrow state and menu counters match the current back stack before
        // any change occurs.
        onBackStackChanged()

        // If the navigation drawer is set, add the listeners
        if (hasNavigationDrawer()) {
            // Setup the menu click listeners
            val clearNotifications = findCachedViewById(R.id.clearNotifications) as TextView?
            clearNotifications?.setOnClick(w92(this))

            // Click listeners are attached only when the drawer exists; each lookup is nullable
            // because a layout may lack any of these items.
            val menuItemOrdersContainer = findCachedViewById(R.id.menuItemOrdersContainer) as ConstraintLayout?
            menuItemOrdersContainer?.setOnClick { startActivityFromMenu(Intent(this, CurrentOrdersActivity::class.java)) }

            val menuItemArchiveContainer = findCachedViewById(R.id.menuItemArchiveContainer) as ConstraintLayout?
            menuItemArchiveContainer?.setOnClick { startActivityFromMenu(Intent(this, ArchiveOrdersActivity::class.java)) }

            val menuItemReport = findCachedViewById(R.id.menuItemReport) as TextView?
            menuItemReport?.setOnClick { startActivityFromMenu(Intent(this, ReportActivity::class.java)) }

            val menuItemSettings = findCachedViewById(R.id.menuItemSettings) as TextView?
            menuItemSettings?.setOnClick { startActivityFromMenu(Intent(this, AboutActivity::class.java)) }

            val menuItemAddUsers = findCachedViewById(R.id.menuItemAddUser) as TextView?
            menuItemAddUsers?.setOnClick { startActivityFromMenu(Intent(this, com.eltara.k.customer.add.AddUserActivity::class.java)) }

            val menuNewOrderButton = findCachedViewById(R.id.menuNewOrderButton) as Button?
            menuNewOrderButton?.setOnClick(ca2(this))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Move the focus away from the drawer before handling the top left arrow
        val id = item.itemId
        if (id == android.R.id.home) {
            // Taking focus away from the drawer before opening or going back keeps focus from
            // staying on a hidden drawer view.
            val focusHelperView = findViewById<View>(R.id.baseContentViewStub)
            focusHelperView?.requestFocus()

            val mainView = findViewById<View>(R.id.left_drawer)

            // Only the drawer activities without backstack entries open the drawer
            if (mainView != null && hasNavigationDrawer() && !hasBackStackEntries()) {
                val drawerLayout = findViewById<View>(R.id.drawer_layout) as DrawerLayout
                drawerLayout.openDrawer(mainView, true)
            } else {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // An open drawer consumes back by closing; otherwise normal back navigation runs.
        if (hasNavigationDrawer() && (findViewById<View>(R.id.drawer_layout) as DrawerLayout).isDrawerOpen(findViewById<View>(R.id.left_drawer)!!)) {
            closeLeftDrawer(true)
        } else {
            handleBackNavigation()
        }
    }

    open fun handleBackNavigation() {
        // Pop one fragment if there are entries in the backstack
        // otherwise finish the activity
        when {
            // With no back stack entries and a drawer present, back does nothing, so the root
            // drawer activity is not finished here.
            hasBackStackEntries() -> fragmentManager()?.popBackStack()
            !hasNavigationDrawer() -> finish()
        }
    }

    override fun onBackStackChanged() {
        // Progress 1 shows the back arrow and 0 the hamburger; animating from the current progress
        // avoids a jump when the state flips mid-animation.
        val showArrow = hasBackStackEntries() || !hasNavigationDrawer()
        supportActionBar?.let {
            val anim: ValueAnimator
            if (showArrow) {
                anim = ValueAnimator.ofFloat(drawerArrowDrawable.progress, 1F)
                it.setDisplayHomeAsUpEnabled(true)
            } else {
                anim = ValueAnimator.ofFloat(drawerArrowDrawable.progress, 0F)
                it.setHomeButtonEnabled(true)
            }

            with(anim) {
                interpolator = DecelerateInterpolator()
                addUpdateListener { drawerArrowDrawable.progress = it.animatedValue as Float }
                duration = 350L
                start()
            }
        }
        // Counters are refreshed because the badge is shown only on the root of a drawer activity.
        viewModel.h.value?.let(::updateMenuCounters)
    }

    abstract fun hasNavigationDrawer(): Boolean

    open fun fragmentManager(): FragmentManager? {
        return supportFragmentManager
    }

    /**
     * CLEAR_TOP reuses an existing instance of the target in the task instead of stacking a
     * duplicate; the extra makes the target open its drawer on arrival.
     */
    fun startActivityFromMenu(intent: Intent) {
        // Start the activity
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("IS_STARTED_FROM_MENU", true)
        startActivity(intent)

        // Remove default transition
        overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing)
    }

    fun closeLeftDrawer(smooth: Boolean) {
        if (hasNavigationDrawer()) {
            val mainView = findViewById<View>(R.id.left_drawer)!!
            val drawerLayout = findViewById<View>(R.id.drawer_layout) as DrawerLayout

            // Close the drawer only if it is open
            if (drawerLayout.isDrawerOpen(mainView)) {
                drawerLayout.closeDrawer(mainView, smooth)
            }
        }
    }

    fun setupDrawer(hasNavigationDrawer: Boolean) {

        setSupportActionBar(toolbar)
        // The title shows in the toolbar's own title views (setToolbarTitles), not the action bar's.
        supportActionBar?.setDisplayShowTitleEnabled(false)

        val context = (supportActionBar?.themedContext ?: this)

        drawerArrowDrawable = BadgeDrawable(context).apply {
            // Activities without a drawer start with the arrow fully drawn.
            setProgress(if (hasNavigationDrawer) 0F else 1F)

            val arrowColor = ResourcesCompat.getColor(resources, R.color.drawerArrowDrawableNavigation, null)
            // Invalidation only on a real color change avoids a needless redraw.
            if (arrowColor != paint.color) {
                paint.color = arrowColor
                invalidateSelf()
            }
        }

        toolbar.navigationIcon = drawerArrowDrawable

        val badgeMenuView = LayoutInflater.from(this).inflate(R.layout.menu_badge, toolbar, false)

        // Inserted before the last child, so the badge sits just ahead of the toolbar's final
        // view; an empty toolbar gives index -1, which appends.
        toolbar.addView(badgeMenuView, toolbar.childCount - 1)
    }

    /**
     * A missing fragment manager counts as an empty back stack.
     */
    fun hasBackStackEntries(): Boolean = (fragmentManager()?.backStackEntryCount ?: 0) > 0

    fun hasArchiveReadPermission(): Boolean {
        // A missing user or permission set is treated as no permission; the same holds for the two
        // checks below.
        val user = userRepository.get().getUserLiveData().value as User?
        val permissions = user?.permissions
        return permissions?.contains(Permission.ARCHIVE_READ) ?: false
    }

    fun hasOrderWritePermission(): Boolean {
        val user = userRepository.get().getUserLiveData().value as User?
        val permissions = user?.permissions
        return permissions?.contains(Permission.ORDER_WRITE) ?: false
    }

    fun hasReportReadPermission(): Boolean {
        val user = userRepository.get().getUserLiveData().value as User?
        val permissions = user?.permissions
        return permissions?.contains(Permission.REPORT_READ) ?: false
    }

    // Update the different counters in the left drawer menu
    fun updateMenuCounters(counters: l22) {
        // Badge text and dot show only at the root of a drawer activity, where the icon opens the
        // drawer rather than going back.
        val isOnRootCurrentFragment = hasNavigationDrawer() && !hasBackStackEntries()

        drawerArrowDrawable.apply {
            val showText = counters.a.b && isOnRootCurrentFragment
            // Each field is compared first so the drawable is invalidated only when something
            // changed.
            if (this.showText != showText) {
                this.showText = showText
                invalidateSelf()
            }
            val showDot = counters.a.c && isOnRootCurrentFragment
            if (this.showDot != showDot) {
                this.showDot = showDot
                invalidateSelf()
            }
            val badgeText = counters.a.a
            if (this.badgeText != badgeText) {
                this.badgeText = badgeText
                invalidateSelf()
            }
        }

        (findCachedViewById(R.id.orderMessagesCounter) as TextView?)?.visibility = if (counters.b.b) View.VISIBLE else View.GONE
        (findCachedViewById(R.id.orderMessagesCounter) as TextView?)?.text = counters.b.a
        findCachedViewById(R.id.orderIndicator)?.visibility = if (counters.b.c) View.VISIBLE else View.GONE

        (findCachedViewById(R.id.archiveMessagesCounter) as TextView?)?.visibility = if (counters.c.b) View.VISIBLE else View.GONE
        (findCachedViewById(R.id.archiveMessagesCounter) as TextView?)?.text = counters.c.a
        findCachedViewById(R.id.archiveIndicator)?.visibility = if (counters.c.c) View.VISIBLE else View.GONE
    }

    /**
     * Returns the view with the given id, caching it once it has been found.
     */
    open fun findCachedViewById(id: Int): View? {
        // Only found views are cached, so a missing id is looked up again on every call; cached
        // views are kept for the activity's lifetime.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
