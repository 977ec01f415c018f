/*
 * Shows a dialog explaining order progress, with its view binding supplied by a
 * FragmentViewBindingDelegate keyed by the binding property reference. onCreateView inflates the
 * layout. onViewCreated then works through the so2 presenter: it sets the presenter's g flag,
 * registers an fw wrapping the presenter on presenter.b.r with the view lifecycle owner, and
 * attaches click handlers to the close button and the background. The presenter field must be set
 * before onViewCreated runs, and the view cache is emptied when the view is destroyed.
 */
package com.eltara.k.customer.orders.details.items.item.progress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import kotlin.jvm.internal.PropertyReference1Impl;
import com.instabug.library.fw;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;
import kotlin.reflect.KProperty;
import com.instabug.library.po2;
import com.instabug.library.qo2;
import com.instabug.library.ro2;
import com.instabug.library.so2;
import com.eltara.k.customer.databinding.DialogFragmentOrderProgessExplanationBinding;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate;
import com.eltara.k.common.payload.ui.DaggerDialogFragment;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OrderProgressExplanationDialogFragment extends DaggerDialogFragment implements po2 {
    /**
     * Holds the KProperty for binding, which is passed to the delegate's getValue as the Kotlin
     * delegated-property protocol requires.
     */
    public static final KProperty[] bindingProperties;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public final FragmentViewBindingDelegate binding
            = new FragmentViewBindingDelegate<>(this, ViewBindingFactory.INSTANCE);

    static {
        KProperty bindingProperty
                = new PropertyReference1Impl(OrderProgressExplanationDialogFragment.class,
                "binding", "getBinding()Lcom/eltara/k/customer/databinding/DialogFragmentOrderProgessExplanationBinding;", 0);
        bindingProperties = new KProperty[]{bindingProperty};
    }

    public so2 presenter;

    /**
     * Delegates to binding.getValue with this fragment and the stored property reference.
     */
    public final DialogFragmentOrderProgessExplanationBinding getBinding() {
        return (DialogFragmentOrderProgessExplanationBinding) this.binding.getValue(this, bindingProperties[0]);
    }

    public final so2 getPresenter() {
        so2 orderProgressPresenter = this.presenter;
        if (orderProgressPresenter != null) {
            return orderProgressPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        J1(0, R.style.edittext_dialog_theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.dialog_fragment_order_progess_explanation,
                container,
                false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties viewCache so views from the destroyed hierarchy are not kept.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        so2 orderProgressPresenter = getPresenter();
        orderProgressPresenter.g = true;
        LiveData detailsLiveData
                = orderProgressPresenter.b.r;
        LifecycleOwner viewLifecycleOwner
                = ((OrderProgressExplanationDialogFragment) orderProgressPresenter.a).getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        detailsLiveData.f(viewLifecycleOwner,
                new fw(orderProgressPresenter));

        OrderProgressExplanationDialogFragment orderProgressFragment
                = (OrderProgressExplanationDialogFragment) orderProgressPresenter.a;
        // Both handlers receive the fragment taken from presenter.a, not this; the two are the
        // same object only when the presenter points back at this dialog.
        MaterialButton closeButton = orderProgressFragment.getBinding().closeButton;
        Intrinsics.checkNotNullExpressionValue(closeButton, "binding.closeButton");
        ExtensionKt.setOnClick(closeButton,
                new qo2(orderProgressFragment));

        ConstraintLayout backgroundLayout = orderProgressFragment.getBinding().backgroundLayout;
        Intrinsics.checkNotNullExpressionValue(backgroundLayout, "binding.backgroundLayout");
        ExtensionKt.setOnClick(backgroundLayout,
                new ro2(orderProgressFragment));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }
}
