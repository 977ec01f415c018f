/*
 * Drives the phone-number sign-in screen: it inflates the layout, exposes a binding built by the
 * phone number package's ViewBinder, and in onViewCreated wires views, navigation and two model
 * state flows to a presenter that must already be assigned. The presenter calls back through
 * setPhoneNumber, showError and showAlertDialog to update the screen. A text watcher and a
 * destination listener are created once per fragment instance and reused whenever a view is
 * created. A small id-to-view map caches lookups and is emptied when the view is destroyed.
 */
package com.eltara.k.common.signin.phonenumber;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.instabug.library.CountryItem;
import com.instabug.library.PhoneNumberCollectContinuation;
import com.instabug.library.PhoneNumberDestinationListener;
import com.instabug.library.SignInPhoneNumberPresenter;
import com.instabug.library.el3;
import kotlin.jvm.internal.PropertyReference1Impl;
import com.instabug.library.h6;
import kotlin.jvm.internal.Intrinsics;
import com.eltara.k.common.databinding.FragmentSignInPhoneNumberBinding;
import androidx.lifecycle.LifecycleOwner;
import com.instabug.library.iy2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import com.instabug.library.rk3;
import com.instabug.library.sk3;
import com.instabug.library.tk3;
import com.instabug.library.uk3;
import com.instabug.library.vk3;
import kotlinx.coroutines.flow.StateFlow;
import com.instabug.library.wk3;
import com.instabug.library.zk3;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SignInPhoneNumberFragment extends BaseFragment implements sk3 {
   public static final KProperty[] propertyDelegates;
   /**
    * Created once with this fragment and kept in a field so the same instance can be removed and
    * re-added in setPhoneNumber.
    */
   public final TextWatcher phoneNumberWatcher;
   public rk3 presenter;
   public final NavController.OnDestinationChangedListener destinationChangedListener;
   public final FragmentViewBindingDelegate binding$delegate;
   /**
    * Filled only by _$_findCachedViewById and cleared in onDestroyView so views of a destroyed
    * layout are never returned.
    */
   public Map<Integer, View> viewCache = new LinkedHashMap<>();

   static {
      KProperty[] properties = new KProperty[1];
      PropertyReference1Impl bindingProperty = new PropertyReference1Impl(SignInPhoneNumberFragment.class, "binding", "getBinding()Lcom/eltara/k/common/databinding/FragmentSignInPhoneNumberBinding;", 0);
      properties[0] = bindingProperty;
      propertyDelegates = properties;
   }

   public SignInPhoneNumberFragment() {
      this.phoneNumberWatcher = new tk3(this);
      this.destinationChangedListener = new PhoneNumberDestinationListener(this);
      this.binding$delegate = new FragmentViewBindingDelegate<>(this, ViewBinder.INSTANCE);
   }

   public final FragmentSignInPhoneNumberBinding getBinding() {
      return (FragmentSignInPhoneNumberBinding) this.binding$delegate.getValue(this, propertyDelegates[0]);
   }

   public final rk3 requirePresenter() {
      rk3 presenter = this.presenter;
      if (presenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         throw null;
      }
      return presenter;
   }

   public void _$_clearFindViewByIdCache() {
      this.viewCache.clear();
   }

   /**
    * Returns the cached view when present; otherwise searches the current root view and caches
    * only a non-null hit. With no view yet, or no match, it returns null and caches nothing, so a
    * later call searches again.
    */
   public View _$_findCachedViewById(int id) {
      Map<Integer, View> viewCache = this.viewCache;
      View view = viewCache.get(id);
      if (view == null) {
         View root = this.getView();
         if (root != null) {
            view = root.findViewById(id);
            if (view != null) {
               viewCache.put(id, view);
               return view;
            }
         }
         view = null;
      }

      return view;
   }

   public LifecycleOwner lifecycleOwner() {
      LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
      Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
      return viewLifecycleOwner;
   }

   /**
    * NavHostFragment.findNavController walks up the fragment parents and throws
    * IllegalStateException when no navigation host is found.
    */
   public NavController findNavController() {
      Intrinsics.checkParameterIsNotNull(this, "$this$findNavController");
      NavController controller = NavHostFragment.findNavController(this);
      Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
      return controller;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      return inflater.inflate(R.layout.fragment_sign_in_phone_number, container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.viewCache.clear();
   }

   public void setPhoneNumber(String phoneNumber) {
      Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
      EditText phoneNumberInput = this.getBinding().phoneNumberInput;
      // The watcher is detached so that setting the text does not report it as user input.
      phoneNumberInput.removeTextChangedListener(this.phoneNumberWatcher);
      iy2.K(phoneNumberInput, phoneNumber);
      // Re-attached right after, so typing after the programmatic update is reported again.
      phoneNumberInput.addTextChangedListener(this.phoneNumberWatcher);
   }

   /**
    * Only the three strings are null-checked; onPositiveClick is handed on unchecked to the button
    * listener.
    */
   public void showAlertDialog(String title, String message, String positiveButtonText, Function0<Unit> onPositiveClick) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(message, "message");
      Intrinsics.checkNotNullParameter(positiveButtonText, "positiveButtonText");
      Context context = this.getContext();
      // A detached fragment has no context; the dialog is then dropped silently rather than
      // failing.
      if (context == null) {
         return;
      }
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setTitle(title);
      builder.setMessage(message);
      h6 positiveListener = new h6(onPositiveClick, 2);
      builder.setPositiveButton(positiveButtonText, positiveListener);
      builder.show();
   }

   public void showError(String error) {
      // TextInputLayout shows the message under the field; passing null clears it.
      this.getBinding().phoneNumberLayout.setError(error);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // The presenter is assumed to be a SignInPhoneNumberPresenter; any other rk3 implementation fails this cast.
      SignInPhoneNumberPresenter phoneNumberPresenter = (SignInPhoneNumberPresenter) this.requirePresenter();
      ((SignInPhoneNumberFragment) phoneNumberPresenter.getView()).lifecycleOwner().getLifecycle().addObserver(new el3(phoneNumberPresenter));
      SignInPhoneNumberFragment fragment = (SignInPhoneNumberFragment) phoneNumberPresenter.getView();
      // The listener is the field created in the constructor, so every view creation registers the
      // same instance.
      fragment.findNavController().addOnDestinationChangedListener(fragment.destinationChangedListener);
      LinearLayout countryPickerLayout = fragment.getBinding().countryPicketLayout;
      Intrinsics.checkNotNullExpressionValue(countryPickerLayout, "binding.countryPicketLayout");
      ExtensionKt.setOnClick(countryPickerLayout, new uk3(fragment));
      // The watcher goes on only here, after the view and its binding exist; before onViewCreated
      // the binding cannot be read.
      fragment.getBinding().phoneNumberInput.addTextChangedListener(fragment.phoneNumberWatcher);
      Button receiveActivationCode = fragment.getBinding().receiveActivationCode;
      Intrinsics.checkNotNullExpressionValue(receiveActivationCode, "binding.receiveActivationCode");
      ExtensionKt.setOnClick(receiveActivationCode, new vk3(fragment));
      // The selected country and the entered number are each read from the presenter's model as a
      // StateFlow and handed, with a collector built from the presenter, to launchWhenStarted with
      // the view lifecycle owner, so both are scoped by the view rather than the fragment.
      StateFlow<CountryItem> countryFlow = phoneNumberPresenter.getModel().getCountry();
      LifecycleOwner countryOwner = ((SignInPhoneNumberFragment) phoneNumberPresenter.getView()).lifecycleOwner();
      zk3 countryCollector = new zk3(phoneNumberPresenter, null);
      ExtensionKt.launchWhenStarted(countryOwner, new wk3<>(countryFlow, countryCollector, null));
      StateFlow<String> textFlow = phoneNumberPresenter.getModel().getPhoneNumber();
      LifecycleOwner textOwner = ((SignInPhoneNumberFragment) phoneNumberPresenter.getView()).lifecycleOwner();
      PhoneNumberCollectContinuation textCollector = new PhoneNumberCollectContinuation(phoneNumberPresenter, null);
      ExtensionKt.launchWhenStarted(textOwner, new wk3<>(textFlow, textCollector, null));
   }
}
