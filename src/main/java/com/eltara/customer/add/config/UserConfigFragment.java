/*
 * Builds the view for fragment_add_user_config: onCreateView inflates it, getBinding reads typed
 * views from a delegate built with UserConfigFragment$BindingFactory, and onViewCreated calls the
 * presenter's d after the base class has run. presenter and snackbarUtils start null and must be
 * assigned before onViewCreated and showMessage respectively, else a Kotlin
 * UninitializedPropertyAccessException is thrown. onDestroyView empties the id cache behind
 * _$_findCachedViewById.
 */
package com.eltara.customer.add.config;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.instabug.library.aa4;
import com.instabug.library.ba4;
import kotlin.jvm.internal.PropertyReference1Impl;
import com.instabug.library.SnackbarUtils;
import kotlin.jvm.internal.Intrinsics;
import com.eltara.k.customer.databinding.FragmentAddUserConfigBinding;
import kotlin.reflect.KProperty;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UserConfigFragment extends BaseFragment
    implements ba4 {
  // Property metadata handed to the binding delegate.
  public static final KProperty[] bindingProperties;

  public SnackbarUtils snackbarUtils;

  public aa4 presenter;

  public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

  public final FragmentViewBindingDelegate bindingDelegate =
      new FragmentViewBindingDelegate<>(this, UserConfigFragment$BindingFactory.INSTANCE);

  static {
    KProperty[] properties = new KProperty[1];
    PropertyReference1Impl bindingProperty = new PropertyReference1Impl(UserConfigFragment.class, "binding",
        "getBinding()Lcom/eltara/k/customer/databinding/FragmentAddUserConfigBinding;", 0);
    properties[0] = bindingProperty;
    bindingProperties = properties;
  }

  public final FragmentAddUserConfigBinding getBinding() {
    return (FragmentAddUserConfigBinding) bindingDelegate.getValue(this, bindingProperties[0]);
  }

  public final aa4 getPresenter() {
    aa4 userConfigPresenter = presenter;
    if (userConfigPresenter != null) {
      return userConfigPresenter;
    }
    // The intrinsic always throws, so throw null is never reached; it only meets Java's rule that
    // a non-void method must return or throw.
    Intrinsics.throwUninitializedPropertyAccessException("presenter");
    throw null;
  }

  public void showMessage(String message) {
    Intrinsics.checkNotNullParameter(message, "message");
    SnackbarUtils utils = snackbarUtils;
    if (utils != null) {
      utils.show(getActivity(), message, null, false, 0, null);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("snackbarUtils");
      throw null;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToRoot is false because the fragment manager adds the returned view to container
    // itself; the returned view is the layout root, which the binding factory later casts to
    // ConstraintLayout.
    return inflater.inflate(R.layout.fragment_add_user_config, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Emptied here so views from the destroyed hierarchy are not returned after onCreateView
    // builds a new one.
    _$_clearFindViewByIdCache();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    getPresenter().d();
  }

  public void _$_clearFindViewByIdCache() {
    _$_findViewCache.clear();
  }

  /**
   * A hit is returned from the map; on a miss it searches the current root and caches only views
   * it finds, so a missing id, or a call with no view before onCreateView or after onDestroyView,
   * returns null and is retried next time.
   */
  public View _$_findCachedViewById(int id) {
    Map<Integer, View> cache = this._$_findViewCache;
    View view = cache.get(id);
    if (view == null) {
      View root = getView();
      if (root != null) {
        view = root.findViewById(id);
        if (view != null) {
          cache.put(id, view);
          return view;
        }
      }
      view = null;
    }
    return view;
  }
}
