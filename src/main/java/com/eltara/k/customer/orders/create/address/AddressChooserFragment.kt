/*
 * Hosts the address-choosing screen, which holds a nested map fragment in R.id.fragmentContainer.
 * It hands most lifecycle, permission and back-press events to the presenter, cast to n4, and to
 * its members. When the enter transition is an androidx Transition, onAttach sets
 * hasEnterTransition and registers transitionListener, and the map is shown only once that
 * transition ends or is cancelled. Otherwise onViewStateRestored shows the map at once through
 * finishEnterTransition. Presenter LiveData is observed with the view's lifecycle owner, so the
 * observers are added in onViewCreated and go away with the view.
 */
package com.eltara.k.customer.orders.create.address

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import com.instabug.library.ar1
import com.instabug.library.AddressModel
import com.instabug.library.d4
import com.instabug.library.e4
import com.instabug.library.f4
import com.instabug.library.g4
import com.instabug.library.AlertDialogBuilderWrapper
import com.instabug.library.h4
import androidx.lifecycle.LifecycleOwner
import androidx.transition.Transition
import com.instabug.library.m4
import com.instabug.library.n4
import com.instabug.library.n50
import androidx.transition.TransitionListenerAdapter
import dagger.Lazy
import com.eltara.k.common.app.ui.BaseFragment
import com.eltara.customer.orders.create.address.list.AddressListFragment
import com.eltara.k.customer.orders.create.address.map.AddressMapFragment
import com.eltara.k.customer.standalone.R

@ar1(R.layout.fragment_address_chooser)
class AddressChooserFragment : BaseFragment(), e4 {

  /**
   * True if enter transition was started and is not finished yet
   */
  private var hasEnterTransition = false

  lateinit var permissionManager: n50
  /**
   * Wrapped in dagger Lazy, so the wrapper is obtained only when a dialog is about to be shown;
   * both dialogs here call get() at that moment.
   */
  lateinit var alertDialogBuilderWrapper: Lazy<AlertDialogBuilderWrapper>
  /**
   * Declared as d4 but cast to n4 at every use in this class, so the instance assigned must be an
   * n4, and it must be set before onViewCreated, the first callback here that reads it.
   */
  lateinit var presenter: d4
  /**
   * Listener for the enter transition
   */
  private val transitionListener: Transition.TransitionListener = object : TransitionListenerAdapter() {
    // Removes itself first so it acts at most once per transition; the flag check skips the work
    // if finishEnterTransition has already run and cleared the flag.
    override fun onTransitionEnd(transition: Transition) {
      transition.removeListener(this)
      if (hasEnterTransition) {
        finishEnterTransition(true)
      }
    }

    // On cancel the follow-up is not run inline but posted as h4 with this fragment and 1 to the
    // view's message queue, and only when a view exists at that moment.
    override fun onTransitionCancel(transition: Transition) {
      transition.removeListener(this)
      if (hasEnterTransition) {
        view?.post(h4(this@AddressChooserFragment, 1))
      }
    }
  }

  /**
   * Clears hasEnterTransition before anything else, so a transition callback that arrives later
   * finds it false and does nothing. With no view it stops there. While the fragment is still
   * added, it drops the enter transition so it will not play again, then shows the map through the
   * presenter's a, which must be this fragment type for the cast to succeed.
   */
  private fun finishEnterTransition(nested: Boolean) {
    hasEnterTransition = false
    if (view == null) return
    if (isAdded) {
      //Disable enter transition
      enterTransition = null
      //Show the map now that the transition is over
      ((presenter as n4).a as AddressChooserFragment).showMap()
    }
  }

  /**
   * Has three outcomes: nothing when the primary navigation fragment is already an
   * AddressMapFragment; a pop when the nested back stack has entries, which returns to an earlier
   * entry instead of stacking another map; otherwise a new AddressMapFragment replaces the
   * container's content.
   */
  fun showMap() {
    //Do nothing if current view is already map
    if (childFragmentManager.primaryNavigationFragment is AddressMapFragment) {
      return
    }

    //Pop the nested back stack if it has entries
    if (childFragmentManager.backStackEntryCount > 0) {
      // popBackStack is asynchronous, so the back stack count and the primary fragment change only
      // after this method has returned.
      childFragmentManager.popBackStack()
      return
    }

    //Building nested fragment
    val f = AddressMapFragment()

    val transaction = childFragmentManager.beginTransaction()
    transaction.replace(R.id.fragmentContainer, f, null)
    // Marking the map as primary navigation fragment is what lets the first check in this method
    // see it on the next call; commit is also asynchronous.
    transaction.setPrimaryNavigationFragment(f)
    transaction.commit()
  }

  /**
   * viewLifecycleOwner throws IllegalStateException when the fragment has no view, so this may
   * only be read between onCreateView and onDestroyView.
   */
  val lifecycleOwner: LifecycleOwner
    get() = viewLifecycleOwner

  override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    super.onActivityResult(requestCode, resultCode, intent)
    // Both handled request codes take the same path, calling d() on the presenter; any other code
    // is ignored after super.
    when (requestCode) {
      101 -> {
        (presenter as n4).d()
      }
      102 -> {
        (presenter as n4).d()
      }
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

    //Listen to enter transition
    if (enterTransition is Transition) {
      // Only an androidx Transition can take the listener; null or any other value leaves the flag
      // false, so onViewStateRestored shows the map directly.
      hasEnterTransition = true
      (enterTransition as Transition).addListener(transitionListener)
    } else {
      hasEnterTransition = false
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    when (requestCode) {
      101 -> {
        // Results for any other permissions in the same request are not looked at.
        if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
          val chooserPresenter = presenter as n4
          //Access FINE location permission has been granted
          if (grantResults[permissions.indexOf(Manifest.permission.ACCESS_FINE_LOCATION)] == PackageManager.PERMISSION_GRANTED) {
            chooserPresenter.b.x(true)
            chooserPresenter.d()
          } else {
            //Permission has been denied by the User
            //If Android will not ask again, let the user grant the permission from settings
            val chooserView = chooserPresenter.a as AddressChooserFragment
            // True when the activity is detached or shouldShowRequestPermissionRationale returns
            // false, and b.p() also returns false. For example, rationale false with p() false
            // gives true and the settings dialog, while rationale true gives false and the else
            // branch.
            val isPermissionDisabled = (chooserView.activity?.let { !ActivityCompat.shouldShowRequestPermissionRationale(it, Manifest.permission.ACCESS_FINE_LOCATION) }
                ?: true) && !chooserPresenter.b.p()
            if (isPermissionDisabled) {
              //Offer to open the app settings
              chooserView.context?.let {
                // The dialog is built only while the fragment still has a context; the x(true)
                // call after it runs either way.
                chooserView.alertDialogBuilderWrapper.get().newBuilder(it, 0).apply {
                  setTitle(R.string.kMapp_appLocationPermissionDialog_android3rdLevelTitle)
                  setMessage(R.string.kMapp_appLocationPermissionDialog_android3rdLevelText)
                  setPositiveButton(R.string.common_dialog_button_settings, f4(chooserView, 0))
                  setNegativeButton(R.string.common_dialog_button_cancel, f4(chooserView, 1))
                  create()
                  show()
                }
              }
              chooserPresenter.b.x(true)
            } else {
              chooserPresenter.b.x(true)
              chooserPresenter.e()
              chooserPresenter.b.Q4(false)
            }
          }
        }
      }
    }
  }

  override fun onStart() {
    super.onStart()
    //Only when no address list is shown
    if (childFragmentManager.fragments.all { it !is AddressListFragment }) {
      (presenter as n4).b().n5(true)
    }
  }

  /**
   * Runs before super.onStop and, unlike onStart, always passes false, whatever child fragments
   * are present.
   */
  override fun onStop() {
    (presenter as n4).b().n5(false)
    super.onStop()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    //Keep the layout from resizing for the keyboard
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    // The posted h4 with this fragment and 0 runs later from the view's message queue, not during
    // onViewCreated.
    view.post(h4(this, 0))
    val chooserPresenter = presenter as n4
    // Four LiveData sources are observed, each with an m4 built from the presenter and a distinct
    // index. Binding them to the view lifecycle owner removes them when the view is destroyed, and
    // the next onViewCreated registers them again.
    chooserPresenter.b().h0().observe((chooserPresenter.a as AddressChooserFragment).lifecycleOwner, m4(chooserPresenter, 2))
    chooserPresenter.b.K2().observe((chooserPresenter.a as AddressChooserFragment).lifecycleOwner, m4(chooserPresenter, 3))
    chooserPresenter.b.D().observe((chooserPresenter.a as AddressChooserFragment).lifecycleOwner, m4(chooserPresenter, 1))
    chooserPresenter.e.e.observe((chooserPresenter.a as AddressChooserFragment).lifecycleOwner, m4(chooserPresenter, 0))
  }

  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)

    // Runs after onViewCreated, so the observers above are already registered when these values
    // are set.
    val chooserPresenter = presenter as n4
    //Set the screen title
    chooserPresenter.b().g3(chooserPresenter.f.formatString(R.string.kMCapp_orderAddress_title_orderAddress))
    //Use the current address if there is one
    val address = chooserPresenter.a().t4().value as AddressModel?
    if (address != null) {
      chooserPresenter.b.G3(address)
    }

    else {
      chooserPresenter.b.Q4(true)
      chooserPresenter.d()
    }

    when {
      // With a pending enter transition nothing happens here and the map waits for
      // transitionListener; otherwise finishEnterTransition runs now, which also clears the flag.
      hasEnterTransition -> {
        //The map is shown once the enter transition ends
        presenter
      }
      else -> {
        finishEnterTransition(false)
      }
    }
  }

  /**
   * Returns true when the press is consumed, that is when the discard dialog was shown or no
   * context was available for it. Returns false when the nested back stack is empty and the dialog
   * condition does not hold, and also after the nested branch has called e().
   */
  override fun handleBackPressedEvents(): Boolean {
    val chooserPresenter = presenter as n4
    if ((chooserPresenter.a as AddressChooserFragment).childFragmentManager.backStackEntryCount == 0) {
      val isAddressSaving = chooserPresenter.b.l2().value as Boolean?
      if (isAddressSaving == true || chooserPresenter.a().t4().value != chooserPresenter.b.K2().value) {
        val chooserView = chooserPresenter.a as AddressChooserFragment
        // Without a context the press is still consumed, but no dialog appears.
        val context = chooserView.context ?: return true
        chooserView.alertDialogBuilderWrapper.get().newBuilder(context).apply {
          setMessage(R.string.kMapp_dialog_discardChanges)
          setPositiveButton(R.string.common_dialog_button_discard, f4(chooserView, 2))
          setNegativeButton(R.string.common_dialogButton_keepEntering, g4.r)
          create()
          show()
        }
        return true
      }
    } else {
      //Pop nested fragment
      chooserPresenter.e()
    }
    return false
  }

}
