/*
 * Gives Dagger-injected fragments a shared base. It takes the toolbar title and the layout from
 * whatever d02 returns for the fragment, binds ButterKnife views between onViewCreated and
 * onDestroyView, and logs each lifecycle step. Offline checks, loading indicators, error dialogs
 * and the offline dialog are passed on to the host activity when it is a BaseActivity. With no
 * host, or a host of another type, those calls do nothing and the offline checks report online, so
 * any continuation runs.
 */
package com.eltara.k.common.app.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

import butterknife.ButterKnife
import butterknife.Unbinder

import com.instabug.library.ToolbarTitleProvider
import com.instabug.library.d02
import com.instabug.library.Logger
import com.instabug.library.i34
import com.instabug.library.BaseActivity

import dagger.android.support.DaggerFragment

abstract class BaseFragment : DaggerFragment(), ToolbarTitleProvider {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is non-null only while this
     * fragment has a view.
     */
    var unbinder: Unbinder? = null

    /**
     * Chooses the class passed to d02.q by testing this fragment's runtime class against Activity,
     * then Fragment; the result's value is used, or 0 when there is none.
     */
    override fun getToolBarTitle(): Int {
        val titleProvider = when {
            Activity::class.java.isAssignableFrom(javaClass) -> d02.q(this, Activity::class.java, i34::class.java)
            Fragment::class.java.isAssignableFrom(javaClass) -> d02.q(this, Fragment::class.java, i34::class.java)
            else -> null
        }
        return titleProvider?.let { it.value } ?: 0
    }

    /**
     * A title of 0 or less yields null; any positive value is read as a string resource id.
     */
    override fun getStringToolBarTitle(): String? {
        val toolBarTitle = getToolBarTitle()
        return when {
            toolBarTitle > 0 -> getString(toolBarTitle)
            else -> null
        }
    }

    /**
     * Without a layout from d02.r the superclass view is used; otherwise the layout is inflated
     * with attachToRoot false, because the fragment manager adds the returned view to the
     * container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = d02.r(this)
        return when {
            layout == null -> super.onCreateView(inflater, container, savedInstanceState)
            else -> inflater.inflate(layout.value, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.verbose("UI", "Fragment view created: ", javaClass.name)
        // Binding runs only once the view exists, so ButterKnife can find the views inside it; the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger.verbose("UI", "Fragment activity created: ", javaClass.name)
    }

    override fun onDestroyView() {
        Logger.verbose("UI", "Fragment view destroyed: ", javaClass.name)
        // Unbinding before super and then nulling the field drops the bound references with the
        // view, and a later call finds nothing to unbind.
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        Logger.verbose("UI", "Fragment view resumed: ", javaClass.name)
    }

    override fun onPause() {
        Logger.verbose("UI", "Fragment view paused: ", javaClass.name)
        super.onPause()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        Logger.verbose("UI", "Fragment onViewStateRestored: ", javaClass.name)
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Logger.verbose("UI", "Fragment onSaveInstanceState: ", javaClass.name)
        super.onSaveInstanceState(outState)
    }

    /**
     * False with no activity or a non-BaseActivity host, so callers treat those cases as online.
     */
    val isNotOnline: Boolean
        get() = when {
            activity == null -> false
            else -> (activity as? BaseActivity)?.isOffline ?: false
        }

    /**
     * Open so subclasses can change how offline is shown; showOfflineDialogOrContinue goes through
     * it. The keyboard is hidden before the activity's handler is called.
     */
    open fun showOfflineDialog() {
        when {
            activity == null -> {
            }
            else -> {
                (activity as? BaseActivity)?.apply {
                    hideKeyboard()
                    loadingAndNetworkErrorHandler.handleError(this, true)
                }
            }
        }
    }

    /**
     * Example: offline with a BaseActivity host shows the snackbar and drops onContinueAction;
     * online, or with no host, runs the action if one was given.
     */
    fun showOfflineSnackbarIfOfflineOrContinue(onContinueAction: (() -> Unit)?) {
        when {
            isNotOnline && activity != null -> (activity as? BaseActivity)?.showOfflineSnackbar(true)
            else -> onContinueAction?.invoke()
        }
    }

    fun showOfflineDialogOrContinue(onContinueAction: (() -> Unit)?) {
        when {
            isNotOnline -> showOfflineDialog()
            else -> onContinueAction?.invoke()
        }
    }

    /**
     * The throwable, possibly null, is handed to the activity as it is.
     */
    open fun showInputNetworkErrorDialog(throwable: Throwable?) {
        (activity as? BaseActivity)?.handleLoadingError(throwable)

    }

    /**
     * Both loading calls do nothing when the fragment has no activity, so callbacks that arrive
     * after detaching can call them.
     */
    fun showLoadingDialog() {
        when {
            activity == null -> {
            }
            else -> {
                (activity as? BaseActivity)?.showLoading()
            }
        }
    }

    fun hideLoadingDialog() {
        when {
            activity == null -> {
            }
            else -> {
                (activity as? BaseActivity)?.hideLoading()
            }
        }
    }

    /**
     * Waits 100 ms before asking for the keyboard, then checks the activity and view again, since
     * the fragment may have detached meanwhile; Handler() binds to the calling thread's Looper.
     */
    fun showKeyboardForFocusedViewAfterDelay(view: View?) {
        Handler()
            .postDelayed({
                if (activity != null && view != null) {
                    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                }
            }, 100)
    }

}
