/*
 * Shows the country picker as a full-screen dialog whose layout is inflated in onCreateView and
 * read through a binding delegate that applies the country package's ViewBinder to the fragment
 * view. A presenter held in a field must be assigned before onViewCreated, which notifies it
 * through onHidden; reading it earlier throws. lifecycleOwner hands out the view lifecycle rather
 * than the fragment's own.
 */
package com.eltara.k.common.signin.country;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;
import com.instabug.library.CountryPickerView;
import com.instabug.library.ViewCallbacks;
import kotlin.reflect.KProperty;
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate;
import com.eltara.k.common.databinding.FragmentCountryPickerBinding;
import com.eltara.k.common.app.ui.dialogs.FullScreenDialogFragment;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CountryPickerFragment extends FullScreenDialogFragment implements CountryPickerView {
   /**
    * Holds the reflected "binding" property; index 0 is passed to the delegate so it knows which
    * property it is serving.
    */
   public static final KProperty[] propertyDelegates;
   public Map<Integer, View> viewCache;
   public final FragmentViewBindingDelegate binding$delegate;
   public ViewCallbacks presenter;

   static {
      KProperty[] properties = new KProperty[1];
      PropertyReference1Impl bindingProperty = new PropertyReference1Impl(CountryPickerFragment.class, "binding", "getBinding()Lcom/eltara/k/common/databinding/FragmentCountryPickerBinding;", 0);
      properties[0] = bindingProperty;
      propertyDelegates = properties;
   }

   public CountryPickerFragment() {
      this.viewCache = new LinkedHashMap<>();
      this.binding$delegate = new FragmentViewBindingDelegate<>(this, ViewBinder.INSTANCE);
   }

   /**
    * Kotlin's lateinit check: an unset presenter makes the helper throw
    * UninitializedPropertyAccessException, so callers never receive null.
    */
   public final ViewCallbacks requirePresenter() {
      ViewCallbacks presenter = this.presenter;
      if (presenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
         throw null;
      }
      return presenter;
   }

   public final FragmentCountryPickerBinding getBinding() {
      return (FragmentCountryPickerBinding) this.binding$delegate.getValue(this, propertyDelegates[0]);
   }

   public void _$_clearFindViewByIdCache() {
      this.viewCache.clear();
   }

   /**
    * The view lifecycle only exists between onCreateView and onDestroyView; outside that window
    * getViewLifecycleOwner throws IllegalStateException.
    */
   public LifecycleOwner lifecycleOwner() {
      LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
      Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
      return viewLifecycleOwner;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Style 0 is the normal dialog style; the theme resource styles the dialog window and has to
      // be set in onCreate, before the dialog is built.
      this.setStyle(0, R.style.edittext_dialog_theme);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      return inflater.inflate(R.layout.fragment_country_picker, container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.viewCache.clear();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      this.requirePresenter().onHidden();
   }
}
