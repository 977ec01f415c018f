/*
 * Routes LiveData updates for the address chooser to one of five handlers, chosen by the index
 * fixed at construction, all acting on the same OrderMessagesSubcomponent presenter. Index 0 sets
 * the search field text from the network state, 1 reacts to location results, and 2 shows the
 * address list when visibility turns true. Index 3 applies a chosen address, and any other index
 * records the current address from an address resource. Anything a handler throws is rethrown
 * unchanged.
 */
package com.instabug.library;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.api.ResolvableApiException;
import com.eltara.k.customer.orders.create.address.AddressChooserFragment;
import com.eltara.customer.orders.create.address.list.AddressListFragment;

import java.util.Objects;
import androidx.lifecycle.Observer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class OrderMessagesFactory implements Observer {

   /**
    * Selects the handler in onChanged: 0 to 3 have their own cases, and every other value,
    * negative ones included, falls to the default case.
    */
   public final int index;
   public final OrderMessagesSubcomponent presenter;

   public OrderMessagesFactory(OrderMessagesSubcomponent presenter, int index) {
      this.index = index;
      this.presenter = presenter;
   }

   @Override
   public final void onChanged(Object value) {
      try {
         int index = this.index;
         // Used as the rationale answer when the fragment has no activity, so the permission flag
         // is then not set.
         boolean fallbackRationale = false;
         // Also serves as a marker: case 3 sets it to Unit when an address was applied, and the
         // default case sets it to a GeoPoint only when both coordinates exist; elsewhere it stays
         // null.
         Object result = null;
         switch (index) {
            case 0: {
               OrderMessagesSubcomponent presenter = this.presenter;
               NetworkState state = (NetworkState) value;
               Intrinsics.checkNotNullParameter(presenter, "this$0");
               // Any state other than ONLINE, null included, shows the offline text.
               if (state == NetworkState.ONLINE) {
                  presenter.getViewModel().setError(presenter.strings.formatString(com.eltara.k.customer.standalone.R.string.kMCapp_orderAddress_hint_searchField));
               } else {
                  presenter.getViewModel().setError(presenter.strings.formatString(com.eltara.k.customer.standalone.R.string.kMCapp_orderAddress_SearchFieldText_appIsOffline));
               }
               return;
            }
            case 1: {
               OrderMessagesSubcomponent presenter = this.presenter;
               DataResource resource = (DataResource) value;
               Intrinsics.checkNotNullParameter(presenter, "this$0");
               if (resource != null) {
                  // A LoadingResult only updates the subtitle to the loading text, and only while
                  // the model asks for loading to be shown.
                  if (resource instanceof LoadingResult) {
                     if (presenter.model.shouldShowLoading()) {
                        presenter.getViewModel().setSubtitle(presenter.strings.formatString(com.eltara.k.customer.standalone.R.string.kDapp_common_loading));
                     }
                  } else if (resource instanceof NetworkFailureResult) {
                     Throwable error = resource.getError();
                     // Fallback handling runs only while no location is selected. With a job site,
                     // OrderOptionsFactory is launched in the presenter's scope and the expression
                     // is non-null. With no job site the expression is null and
                     // showFallbackLocation runs instead.
                     if (presenter.model.getSelectedLocation().getValue() == null) {
                        Jobsite jobSite = (Jobsite) ((JobSiteProvider) presenter.jobSiteProvider.getValue()).getJobSite().getValue();
                        if ((jobSite == null ? null
                              : kotlinx.coroutines.BuildersKt.launch$default(presenter.scopeProvider.getScope(), null, null, new OrderOptionsFactory(presenter, jobSite, null), 3, null))
                              == null) {
                           presenter.showFallbackLocation();
                        }
                     }
                     // result is still null here, so a null error compares null with the key and
                     // moves on to the other branches.
                     if (Intrinsics.areEqual(error != null ? error.getMessage() : result, "NO_LOCATION_PERMISSION_KEY") && !presenter.model.isPermissionRequested()) {
                        FragmentActivity activity = ((AddressChooserFragment) presenter.view).getActivity();
                        // The permission-requested flag is set only when a rationale should be
                        // shown, but the permission request below is made either way.
                        if (activity != null
                              ? ActivityCompat.shouldShowRequestPermissionRationale(activity,
                              "android.permission.ACCESS_FINE_LOCATION") : fallbackRationale) {
                           presenter.model.setPermissionRequested(true);
                        }
                        AddressChooserView chooserView = presenter.view;
                        String[] permissions = {"android.permission.ACCESS_FINE_LOCATION"};
                        Fragment fragment = (AddressChooserFragment) chooserView;
                        Objects.requireNonNull(fragment);
                        fragment.requestPermissions(permissions, 101);
                     } else if (error instanceof ResolvableApiException && !presenter.model.isResolutionAttempted()) {
                        presenter.model.setResolutionAttempted(true);
                        AddressChooserView chooserView = presenter.view;
                        ResolvableApiException exception = (ResolvableApiException) error;
                        Fragment fragment = (AddressChooserFragment) chooserView;
                        Objects.requireNonNull(fragment);
                        Intrinsics.checkNotNullParameter(exception, "exception");
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                           exception.startResolutionForResult(activity, 102);
                        }
                     } else {
                        // Reached for all other errors, for the permission error once a request
                        // was already made, and for resolvable errors after one resolution
                        // attempt; locating is then switched off.
                        Logger.errorWithThrowable("UI", error, "Failed to obtain user location");
                        presenter.onLocationFailed();
                        presenter.model.setLocating(false);
                     }
                  } else if (resource instanceof ResourceSuccess) {
                     // Success marks permission as requested, so a later permission-key failure
                     // does not prompt again.
                     presenter.model.setPermissionRequested(true);
                     presenter.onLocationAvailable();
                  }
               }
               return;
            }
            case 2: {
               OrderMessagesSubcomponent presenter = this.presenter;
               Boolean visible = (Boolean) value;
               Intrinsics.checkNotNullParameter(presenter, "this$0");
               // Only Boolean.TRUE acts; false and null are ignored.
               if (Intrinsics.areEqual(visible, Boolean.TRUE)) {
                  Fragment chooserFragment = (AddressChooserFragment) presenter.view;
                  // The list fragment is added only when the child fragment manager's u is not
                  // already an AddressListFragment.
                  if (!(chooserFragment.getChildFragmentManager().u instanceof AddressListFragment)) {
                     Fragment fragment = new AddressListFragment();
                     BaseTransition enterTransition = new ListTransition();
                     // Both transitions get a duration of 300L; the entry transition decelerates
                     // and the exit transition accelerates.
                     enterTransition.duration = 300L;
                     enterTransition.interpolator = new DecelerateInterpolator();
                     fragment.setEnterTransition(enterTransition);
                     BaseTransition exitTransition = new ListTransition();
                     exitTransition.duration = 300L;
                     exitTransition.interpolator = new AccelerateInterpolator();
                     fragment.setExitTransition(exitTransition);
                     FragmentManager childFragmentManager = chooserFragment.getChildFragmentManager();
                     androidx.fragment.app.a transaction = new androidx.fragment.app.a(childFragmentManager);
                     int flags = BaseActivity.NO_FLAGS;
                     transaction.b(com.eltara.k.customer.standalone.R.id.fragmentContainer, fragment);
                     transaction.e(null);
                     transaction.x(fragment);
                     transaction.f();
                  }
                  // The view model is disabled, and the search text comes from
                  // networkStateHelper.isOffline rather than from a NetworkState value as in case
                  // 0.
                  presenter.getViewModel().setEnabled(false);
                  if (presenter.networkStateHelper.isOffline()) {
                     presenter.getViewModel().setError(presenter.strings.formatString(com.eltara.k.customer.standalone.R.string.kMCapp_orderAddress_SearchFieldText_appIsOffline));
                  } else {
                     presenter.getViewModel().setError(presenter.strings.formatString(com.eltara.k.customer.standalone.R.string.kMCapp_orderAddress_hint_searchField));
                  }
               }
               return;
            }
            case 3: {
               OrderMessagesSubcomponent presenter = this.presenter;
               AddressModel address = (AddressModel) value;
               Intrinsics.checkNotNullParameter(presenter, "this$0");
               if (address != null) {
                  presenter.closeSearch();
                  KeyboardHelper.hideKeyboard(((AddressChooserFragment) presenter.view).getActivity());
                  ((AddressChooserFragment) presenter.view).showMap();
                  presenter.getViewModel().setSubtitle(presenter.addressFormatter.formatAddress(address.addressText, true, true));
                  result = Unit.INSTANCE;
               }
               // With an address, showMap has already run and is skipped here; with a null address
               // only showMap runs.
               if (result == null) {
                  ((AddressChooserFragment) presenter.view).showMap();
               }
               return;
            }
            default: {
               OrderMessagesSubcomponent presenter = this.presenter;
               DataResource resource = (DataResource) value;
               Intrinsics.checkNotNullParameter(presenter, "this$0");
               if (resource != null) {
                  AddressModel address = (AddressModel) resource.getData();
                  // An address is recorded only while no location is selected and both coordinates
                  // are present. For latitude 52.5 with a null longitude, result stays null and
                  // nothing is set.
                  if (address != null && presenter.model.getSelectedLocation().getValue() == null) {
                     Double latitude = address.latitude;
                     Double longitude = address.longitude;
                     if (latitude != null) {
                        float lat = (float) latitude.doubleValue();
                        if (longitude != null) {
                           float lng = (float) longitude.doubleValue();
                           // The GeoPoint serves only as the non-null check before
                           // setCurrentAddress.
                           result = new GeoPoint(lat, lng);
                        }
                     }
                     if (result != null) {
                        presenter.model.setCurrentAddress(address);
                     }
                  }
               }
               return;
            }
         }
      } catch (Throwable thrown) {
         // Any throwable, checked or unchecked, leaves onChanged as it was thrown; the outer throw
         // is never reached because sneakyThrow always throws.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
