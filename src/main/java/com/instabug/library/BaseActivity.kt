/*
 * A base activity that gives every screen built on it the same setup. It applies the saved
 * language locale before resources load, swaps fragments into one container while keeping the
 * toolbar titles in step with the fragment shown, and reacts to LiveData from its view model and
 * injected helpers. The view model's loading state drives a loading dialog kept in a shared
 * holder, and its auth error state opens one reusable sign-in alert. Connectivity changes slide an
 * offline banner in or out, or fall back to a snackbar. Network monitoring is registered in
 * onResume and unregistered in onPause. A battery banner is created on first use inside
 * rootLayout.
 */
package com.instabug.library

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.transition.TransitionManager
import butterknife.ButterKnife
import com.eltara.k.common.app.RsmBaseApplication
import com.eltara.k.common.app.isNotOnline
import com.eltara.k.common.app.ui.BaseFragment
import com.eltara.k.common.app.ui.CommonFullScreenWebViewFragment
import com.eltara.k.common.app.ui.dialogs.LoadingDialogFragment
import com.eltara.k.common.battery.BatteryStatusDialogFragment
import com.eltara.k.common.signin.SignInActivity
import com.eltara.k.customer.standalone.R
import com.google.gson.JsonParseException as ParserException
import dagger.Lazy
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/**
 * Base activity for the app.
 */
abstract class BaseActivity : DaggerAppCompatActivity(), ScreenAndBatteryHost {

    /**
     * Supplies the two switches read throughout the class: whether sign-in redirect is enabled and
     * whether the offline banner is enabled.
     */
    @Inject
    lateinit var appHelper: AppHelper

    @Inject
    lateinit var sessionHelper: SessionHelper

    @Inject
    lateinit var commentsStateHelper: CommentsStateHelper

    /**
     * Wrapped in Lazy, so the builder wrapper is only resolved through get() when a dialog is
     * actually built.
     */
    @Inject
    lateinit var alertDialogBuilderWrapper: Lazy<AlertDialogBuilderWrapper>

    @Inject
    lateinit var snackbarUtils: Lazy<SnackbarUtils>

    @Inject
    lateinit var cachedHandler: CachedHandler

    @Inject
    lateinit var loadingAndNetworkErrorHandler: LoadingAndNetworkErrorHandler

    @Inject
    lateinit var networkStateHelper: NetworkStateHelper

    @Inject
    lateinit var sharedStateHolder: SharedStateHolder

    @Inject
    lateinit var baseActivityViewModelViewModelFactory: BaseActivityViewModel.Factory

    @Inject
    lateinit var batteryStatusPresenter: BatteryStatusPresenter

    @Inject
    lateinit var preferencesManager: PreferencesManager

    /**
     * Assigned in onCreate. Being lateinit, reading it before then throws.
     */
    lateinit var baseActivityViewModel: BaseActivityViewModel
    /**
     * Kept so that showAuthError reuses a single dialog instead of stacking a new one on each auth
     * error.
     */
    var alertDialog: AlertDialog? = null

    /**
     * Cached lookup of the fragment container. It stays null when the layout has no such view, and
     * hideKeyboard retries the lookup.
     */
    private var fragmentContainerView: View? = null
    /**
     * Language recorded at the first onResume; null until then. Later resumes compare against it.
     */
    private var cachedLanguage: String? = null

    @Inject
    internal lateinit var tvHolder: TvHolder

    /**
     * Parent that the battery banner is inserted into. When it is null, showBatteryBanner does
     * nothing.
     */
    abstract val rootLayout: ConstraintLayout?

    private var batteryBanner: BatteryBannerView? = null

    /**
     * Sets a content view only when the lookup returns non-null, then binds annotated views
     * against the decor view. When it returns null, no layout is set and the findViewById calls in
     * onCreate find nothing.
     */
    open fun bindContentView() {
        val contentLayout = d02.r(this)
        if (contentLayout != null) {
            setContentView(contentLayout.value)
            ButterKnife.bind(this, window.decorView)
        }
    }


    /**
     * Updates the toolbar from the given fragment, then replaces the current fragment with it.
     *
     * @param fragment The fragment to be displayed
     * @param addToBackStack Whether the transaction is added to the back stack
     */
    @JvmOverloads
    open fun <F> showFragmentWithAnimations(fragment: F, addToBackStack: Boolean, enterAnim: Int = R.anim.slide_in_right_complete, exitAnim: Int = R.anim.slide_out_left_half, popEnterAnim: Int = R.anim.slide_in_left_half, popExitAnim: Int = R.anim.slide_out_right_complete) where F : Fragment, F : ToolbarTitleProvider {
        // The toolbar is updated before the transaction because commit runs asynchronously, so the
        // title changes at once rather than when the fragment attaches.
        updateToolbarFromFragment(fragment)

        val fragmentTransaction = supportFragmentManager.beginTransaction()

        fragmentTransaction.setCustomAnimations(
            enterAnim, exitAnim, popEnterAnim, popExitAnim
        )
        // replace removes whatever fragment currently sits in the container.
        fragmentTransaction.replace(R.id.fragmentContainer, fragment, null)
        // Marking the fragment primary lets its child fragment manager take part in back
        // navigation.
        fragmentTransaction.setPrimaryNavigationFragment(fragment)
        if (addToBackStack) {
            // The back stack entry is named after the fragment's class, so two entries for the
            // same class share a name.
            fragmentTransaction.addToBackStack(fragment::class.java.name)
        }
        fragmentTransaction.commit()
    }

    /**
     * Uses the default slide animations and always adds the transaction to the back stack.
     */
    fun <F> showFragmentWithDefaultAnimation(fragment: F) where F : Fragment, F : ToolbarTitleProvider {
        showFragmentWithAnimations(fragment, true)
    }

    @JvmOverloads
    fun openWebView(url: String, title: String, enableJavascript: Boolean = false) {
        // When offline, no fragment is shown. force is true, so the snackbar can appear even if no
        // offline message is pending.
        if (isOffline) {
            showOfflineSnackbar(true)
            return
        }
        val fragment = CommonFullScreenWebViewFragment.newInstance(url, title, enableJavascript)
        showFragmentWithAnimations(fragment, true)
    }

    // Show the battery banner, creating it on first use
    override fun showBatteryBanner() {
        val root = rootLayout ?: return
        // The banner is built and constrained once. Later calls only show the existing view.
        if (batteryBanner == null) {
            val banner = BatteryBannerView(this).apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                id = R.id.batteryBanner
                // The banner starts invisible and is revealed by show() after layout, so it never
                // appears before its constraints are applied.
                visibility = View.INVISIBLE
            }
            root.addView(banner)
            // clone copies the current constraints of every child, so applyTo keeps the other
            // views' constraints while adding the banner's.
            ConstraintSet().apply {
                clone(root)
                connect(R.id.batteryBanner, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(R.id.batteryBanner, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(R.id.batteryBanner, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                // The banner stretches between the parent's start and end edges but no wider than
                // the dimension's pixel size.
                constrainMaxWidth(R.id.batteryBanner, banner.resources.getDimensionPixelSize(R.dimen.maxWidthMinusMargin))
                applyTo(root)
            }
            // post defers show() until the queued layout pass has measured the new view.
            banner.post { banner.show() }
            batteryBanner = banner
        } else {
            batteryBanner?.show()
        }
    }

    override fun hideBatteryBanner() {
        batteryBanner?.hide()
    }

    override fun showBatteryStatusDialog() {
        // The dialog is tagged with its canonical class name in the fragment manager.
        BatteryStatusDialogFragment().show(supportFragmentManager, BatteryStatusDialogFragment::class.java.canonicalName)
    }

    override fun keepScreenOn() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun allowScreenOff() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * attachBaseContext runs before onCreate and before injection, so preferencesManager is taken
     * straight from the application. applyOverrideConfiguration, called below, already depends on
     * it.
     */
    override fun attachBaseContext(base: Context) {
        val application = base.applicationContext as RsmBaseApplication
        preferencesManager = application.preferencesManager
        val newLanguageLocale = preferencesManager.selectedLanguageLocale
        var context = base
        // The locale is applied only when the first element of the saved pair is non-empty. A null
        // pair or an empty first value leaves the base context unchanged.
        if (newLanguageLocale?.first?.isNotEmpty() == true) {
            val locale = LocaleHelper.createLocale(
                newLanguageLocale.first, newLanguageLocale.second
            )
            // The application-wide localized context is switched to the same locale as this
            // activity's context.
            application.localeProvider.apply {
                localizedContext = LocaleHelper.updateLocale(localizedContext, locale)
            }
            context = LocaleHelper.updateLocale(context, locale)
        }

        super.attachBaseContext(context)
        // Passing an empty Configuration routes through the override below, which replaces it with
        // one carrying the saved locale.
        applyOverrideConfiguration(Configuration())
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        val newLanguageLocale = preferencesManager.selectedLanguageLocale
        var newOverrideConfiguration = overrideConfiguration

        if (newLanguageLocale?.first?.isNotEmpty() == true) {
            val locale = LocaleHelper.createLocale(
                newLanguageLocale.first, newLanguageLocale.second
            )
            // A fresh Configuration holding only the locale is used in place of the one passed in.
            val configuration = Configuration()
            configuration.setLocale(locale)
            newOverrideConfiguration = configuration
        }

        super.applyOverrideConfiguration(newOverrideConfiguration)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens inside super.onCreate, so every @Inject field is usable only after
        // this line.
        super.onCreate(savedInstanceState)
        bindContentView()
        fragmentContainerView = findViewById(R.id.fragmentContainer)
        if (fragmentContainerView != null) {
            // After each back stack change, the toolbar titles are refreshed from whichever
            // fragment now fills the container.
            supportFragmentManager.addOnBackStackChangedListener {
                val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
                if (fragment is ToolbarTitleProvider) {
                    updateToolbarFromFragment(fragment)
                }
            }
            // Covers a fragment restored after recreation, which triggers no back stack change.
            val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
            if (fragment is ToolbarTitleProvider) {
                updateToolbarFromFragment(fragment)
            }
        }

        // The view model is scoped to this activity and survives configuration changes.
        baseActivityViewModel = ViewModelProvider(this, baseActivityViewModelViewModelFactory)[BaseActivityViewModel::class.java]

        // Every loading event is ignored while sign-in redirect is enabled.
        baseActivityViewModel.loadingState.observe(this) {
            it?.let {
                if (!appHelper.isSignInRedirectEnabled()) {
                    when (it) {
                        LoadingChanged.NEW -> {
                            hideLoading()
                            showLoading()
                        }
                        LoadingChanged.SHOW -> { showLoading() }
                        LoadingChanged.HIDE -> { hideLoading() }
                    }
                }
            }
        }

        baseActivityViewModel.authErrorState.observe(this) {
            it?.let {
                // Only an HttpError with code 401 or a Gson JsonParseException counts as an auth
                // failure. Any other error is ignored.
                val shouldPerformLogin = when (it.asErrors()) {
                    is HttpError -> (it.asErrors() as HttpError).code == 401
                    is ParserException -> true
                    else -> false
                }
                if (shouldPerformLogin && !appHelper.isSignInRedirectEnabled()) {
                    showAuthError(it.title, it.msg, it.btn)
                }

            }
        }

        // The offline banner starts hidden until the first connectivity event arrives.
        hideOfflineBanner()
        networkStateHelper.connectionState.observe(this) {
            it?.let(::onNetworkStateChanged)
        }

        // The comments observer only logs when it receives true.
        commentsStateHelper.commentsState.observe(this) { reload ->
            reload?.let {
                if (reload) {
                    Logger.debug("", "Video/Caption svc updated comments!")
                }
            }
        }
    }

    /**
     * Update the texts displayed in the toolbar and the activity title
     *
     * @param title The title to be displayed in the toolbar
     * @param subTitle The subtitle to be displayed in the toolbar
     */
    @JvmOverloads
    fun setToolbarTitles(title: String?, subTitle: String? = null) {
        // Each toolbar view is optional. A layout without it simply skips that text.
        findViewById<TextView>(R.id.toolbarTitle)?.let { tvToolbarTitle ->
            TextViewHelper.setText(tvToolbarTitle, title)
        }

        findViewById<TextView>(R.id.toolbarSubTitle)?.let { tvSubToolbarTitle ->
            TextViewHelper.setText(tvSubToolbarTitle, subTitle)
        }

        // The activity title is set as well as the toolbar text.
        setTitle(title)
    }

    /**
     * Update the toolbar title from the given title provider, if any
     */
    fun updateToolbarFromFragment(fragment: ToolbarTitleProvider?) {
        if (fragment == null) {
            return
        }
        val toolBarTitle = fragment.getToolBarTitle()
        // A resource id above zero wins. With zero or below, the string title is used. If that is
        // also null, the titles are left unchanged.
        if (toolBarTitle > 0) {
            setToolbarTitles(getString(toolBarTitle))
        } else {
            val stringToolBarTitle = fragment.getStringToolBarTitle()
            if (stringToolBarTitle != null) {
                setToolbarTitles(stringToolBarTitle)
            }
        }
    }

    /**
     * Replaces the fragment with no custom animation and no back stack entry.
     */
    fun showFragment(fragment: BaseFragment) {
        updateToolbarFromFragment(fragment)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragmentContainer, fragment, null)
        fragmentTransaction.setPrimaryNavigationFragment(fragment)
        fragmentTransaction.commit()
    }

    @CallSuper
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to every top-level fragment of the support fragment manager.
        // Nested child fragments are not reached here.
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    open fun hideKeyboard() {
        // Hiding the keyboard also refreshes the toolbar from the current fragment.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        updateToolbarFromFragment(fragment as? ToolbarTitleProvider)
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (fragmentContainerView == null) fragmentContainerView = findViewById(R.id.fragmentContainer)
        inputMethodManager.hideSoftInputFromWindow(fragmentContainerView?.windowToken, 0)
    }

    override fun finish() {
        // Observers are removed only on the main thread, because LiveData asserts the main thread
        // for removeObservers.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            networkStateHelper.connectionState.removeObservers(this)
        }
        super.finish()
        // Sets the slide-back animation for every finish, including the ones from
        // startActivityAndFinish.
        overridePendingTransition(R.anim.slide_in_left_half, R.anim.slide_out_right_complete)
    }

    fun startActivityAndFinish(intent: Intent?) {
        startActivity(intent)
        finish()
        // Runs after finish, so this forward animation replaces the one finish just set.
        overridePendingTransition(R.anim.slide_in_right_complete, R.anim.slide_out_left_half)
    }

    fun startActivityWithTransition(intent: Intent) {
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right_complete, R.anim.slide_out_left_half)
    }

    public fun showAuthError(title: Int, msg: String?, btn: Int) {
        Logger.info("", "Authentication error, asking the user to log in again")
        if (alertDialog == null) {
            // A missing dialog is built once, not cancellable, with AuthErrorDialogListener
            // handling the button.
            val builder: AlertDialog.Builder = this.alertDialogBuilderWrapper.get().newBuilder(this@BaseActivity, NO_FLAGS)
            builder.setTitle(getText(title))
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(btn, AuthErrorDialogListener(this@BaseActivity))
            alertDialog = builder.create()
            alertDialog?.show()
        } else if (!alertDialog!!.isShowing) {
            alertDialog?.show()
        }
    }

    open fun redirectToSignIn() {
        // With redirect disabled this does nothing. With it enabled, sign-in replaces this
        // activity.
        if (appHelper.isSignInRedirectEnabled()) {
            // Redirect the user to the sign-in screen
            startActivityAndFinish(Intent(this, SignInActivity::class.java))
        }
    }

    fun handleLoadingError(e: Throwable?) {
        // HTTP 401 or 403 only dismisses the loading dialog and clears the holder. Every other
        // error, including null, goes to the shared handler with false.
        val loadingErrorShouldReplaceTheLoadingDialog = e is HttpError && (e.code == 403 || e.code == 401)
        if (loadingErrorShouldReplaceTheLoadingDialog) {
            val loading = loadingAndNetworkErrorHandler.loadingHolder
            if (loading.dialog != null) {
                (loading.dialog as LoadingDialogFragment).dismiss()
                loading.dialog = null
            }
        } else loadingAndNetworkErrorHandler.handleError(this, false)
    }

    /**
     * Dismisses and clears the shared dialog so the next showLoading builds a new one.
     */
    fun hideLoading() {
        val loading = loadingAndNetworkErrorHandler.loadingHolder
        if (loading.dialog != null) {
            (loading.dialog as LoadingDialogFragment).dismiss()
            loading.dialog = null
        }
    }

    /**
     * A shown dialog is not shown again within 100 ms of the previous show. For example, with
     * lastShownAt at 1000, a call at 1080 returns early and a call at 1100 proceeds. After
     * hideLoading, a NEW event within that window therefore leaves no dialog visible.
     */
    fun showLoading() {
        val loading = loadingAndNetworkErrorHandler.loadingHolder
        if (loading.dialog == null) loading.dialog = LoadingDialogFragment()
        val fragmentManager = supportFragmentManager
        // Avoid showing the dialog again within 100 ms of the last time
        if (System.currentTimeMillis() < loading.lastShownAt + 100L) return
        // isAdded stops the same fragment instance from being shown twice.
        if (!(loading.dialog as LoadingDialogFragment).isAdded) {
            loading.lastShownAt = System.currentTimeMillis()
            (loading.dialog as LoadingDialogFragment).show(
                fragmentManager, LoadingHolder::class.java.name
            )
        }
    }

    override fun onDestroy() {
        // The battery presenter is detached before the activity is torn down.
        batteryStatusPresenter.detach()
        super.onDestroy()
    }

    override fun onPostResume() {
        super.onPostResume()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // Recreate the activity if the selected language changed since it was first resumed
        if (cachedLanguage == null) {
            cachedLanguage = preferencesManager.getSelectedLanguage()
        } else if (cachedLanguage != preferencesManager.getSelectedLanguage()) {
            Logger.debug("", "Language changed, recreating activity")
            recreate()
        }

        // needs to attach the network listener somewhere. Where is better? Or should we change the Network Classes
        if (!networkStateHelper.monitoring) {
            networkStateHelper.registerNetworkCallback()
        }
        batteryStatusPresenter.resume()
    }

    @CallSuper
    override fun onPause() {
        // The battery presenter is paused and network monitoring stopped before super.onPause,
        // mirroring onResume.
        batteryStatusPresenter.pause()
        if (networkStateHelper.monitoring) {
            networkStateHelper.unregisterNetworkCallback()
        }
        super.onPause()
    }

    /**
     * Delegates to NetworkStateHelper on every read, so the value is never cached here.
     */
    val isOffline
        get() = networkStateHelper.isOffline

    fun hideOfflineBanner() {
        val offlineTextHolder: ConstraintLayout? = findViewById(R.id.offlineTextHolder)
        val root: ConstraintLayout? = findViewById(R.id.mainContent)
        // The view tag records the banner's state, so repeated calls skip the transition. It
        // returns early when either view is missing.
        if (offlineTextHolder == null || root == null || offlineTextHolder.tag === "IS_GONE") return
        offlineTextHolder.tag = "IS_GONE"
        // Animates the constraint change applied below.
        TransitionManager.beginDelayedTransition(root, null)
        val set = ConstraintSet()
        set.clone(root)
        set.clear(R.id.offlineTextHolder, ConstraintSet.BOTTOM)
        set.clear(R.id.offlineTextHolder, ConstraintSet.TOP)
        // Move the banner below the bottom of the screen
        set.connect(R.id.offlineTextHolder, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        set.applyTo(root)
    }

    /**
     * Returns true only when the banner is enabled and the text view exists. showOfflineSnackbar
     * relies on this to skip the snackbar.
     */
    fun showOfflineText(): Boolean {
        val text = findViewById<TextView>(R.id.offlineText)
        if (appHelper.isOfflineBannerEnabled() && text != null) {
            // The slide distance is 35% of the text width. For example, a 200 px wide text moves
            // 70 px left over 500 ms.
            val translation = text.width * 0.35f
            text.animate().cancel()
            OfflineTextInterpolator.also {
                // Any running animation is cancelled and the offset reset, so each call restarts
                // from zero.
                text.translationX = 0.0f
                text.animate().translationX(-translation).setInterpolator(it).duration = 500L
            }
            return true
        }
        return false
    }

    /**
     * Subclasses may override this to turn off the offline snackbar.
     */
    open val isOfflineSnackbarEnabled: Boolean
        get() = true

    open fun onNetworkStateChanged(networkState: NetworkState) {
        // In banner mode this method returns before the snackbar logic. The snackbar path runs
        // only when the banner is disabled.
        if (appHelper.isOfflineBannerEnabled()) {
            if (isOffline) {
                val offlineTextHolder: ConstraintLayout? = findViewById(R.id.offlineTextHolder)
                val root: ConstraintLayout? = findViewById(R.id.mainContent)
                if (offlineTextHolder == null || root == null || offlineTextHolder.tag === "IS_VISIBLE") return
                offlineTextHolder.tag = "IS_VISIBLE"
                TransitionManager.beginDelayedTransition(root, null)
                val set = ConstraintSet()
                set.clone(root)
                set.clear(R.id.offlineTextHolder, ConstraintSet.BOTTOM)
                set.clear(R.id.offlineTextHolder, ConstraintSet.TOP)
                // The banner sits between the bottom of the fragment container and the bottom of
                // the parent.
                set.connect(R.id.offlineTextHolder, ConstraintSet.TOP, R.id.fragmentContainer, ConstraintSet.BOTTOM)
                set.connect(R.id.offlineTextHolder, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                set.applyTo(root)
            } else {
                hideOfflineBanner()
            }
            return
        }
        if (networkState.isNotOnline && isOfflineSnackbarEnabled) showOfflineSnackbar(false)
    }

    fun showOfflineSnackbar(force: Boolean) {
        // A snackbar appears only when showOfflineText returned false and a message is pending or
        // forced. Clearing the pending flag keeps repeated offline events from showing it again.
        if (!showOfflineText() && (networkStateHelper.offlineSnackbarPending || force)) {
            showSnackbarMessage(getString(R.string.kMapp_snackbar_offline), true)
            networkStateHelper.offlineSnackbarPending = false
        }
    }

    @JvmOverloads
    fun showSnackbarMessage(
        message: String,
        showAboveBottomNavigation: Boolean = false,
        actionName: String? = null,
        onActionClicked: () -> Unit = {}
    ) {
        // Falls back to the window's content view when the layout has no mainContent. If neither
        // is found, nothing is shown.
        val anchorView: View? = findViewById<View>(R.id.mainContent) ?: findViewById<View>(android.R.id.content)

        anchorView?.let {
            // The lambda adapts the caller's action to the utility's click callback.
            snackbarUtils.get().show(it, message, actionName, showAboveBottomNavigation, 0) { onActionClicked() }
        }
    }
    companion object {
        /**
         * Passed to the dialog builder wrapper as the flags argument.
         */
        private const val NO_FLAGS = 0
    }
}
