/*
 * Abstract base fragment for a ticket payload screen: subclasses supply the pager, scroll view,
 * text views, recycler view and presenter, and this class answers the presenter's view callbacks
 * by updating those views. onViewCreated calls the presenter's d() after the base setup, and
 * onDestroyView calls its l() before the base teardown, so the presenter's work is bracketed by
 * the view's life. The information binding comes from a delegate built with
 * TicketsBindingFunction, and the two header dimensions are read lazily from resources on first
 * use and then reused. Page selection either goes through the pager adapter or is posted when the
 * pager is mid-layout.
 */
package com.eltara.k.common.payload.ticket;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.core.widget.TextViewCompat;
import com.instabug.library.ev;
import kotlin.jvm.internal.PropertyReference1Impl;
import com.instabug.library.SnackbarUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;
import com.instabug.library.ks2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.instabug.library.mm3;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import com.instabug.library.o14;
import com.instabug.library.p14;
import com.instabug.library.pg2;
import com.instabug.library.z7;
import com.instabug.library.zp;
import com.instabug.library.zt2;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate;
import com.eltara.k.common.payload.ticket.paper.PaperTicketFragment;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.LazyKt;

public abstract class TicketsFragment extends BaseFragment implements p14, ev, pg2 {
    /**
     * Holds the KProperty for payloadInformationBinding; every read of the delegate passes
     * properties[0] as its property argument.
     */
    public static final KProperty[] properties;
    /**
     * Cache for _$_findCachedViewById, keyed by view id; onDestroyView clears it so it does not
     * keep views from a destroyed hierarchy.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    /**
     * Must be injected before O1 runs; if it is still null there, an uninitialized-property
     * exception is thrown.
     */
    public dagger.Lazy<SnackbarUtils> snackbarUtils;

    public final FragmentViewBindingDelegate payloadInformationBinding;
    /**
     * Pixel sizes resolved from resources on the first call to n0 or m1 and reused afterwards, so
     * they need the fragment attached at that first call.
     */
    public final kotlin.Lazy payloadHeaderOffset;
    public final kotlin.Lazy payloadHeaderHeight;

    static {
        KProperty[] delegatedProperties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(TicketsFragment.class, "payloadInformationBinding",
                "getPayloadInformationBinding()Lcom/eltara/k/common/databinding/PayloadInformationBinding;", 0);
        delegatedProperties[0] = bindingProperty;
        properties = delegatedProperties;
    }

    /**
     * Click handler for the general-condition text; it calls the presenter's c() and returns Unit
     * as Function0 requires.
     */
    final class GeneralConditionClickAction extends Lambda implements Function0 {
        final TicketsFragment this$0;

        GeneralConditionClickAction(TicketsFragment ticketsFragmentThis$0) {
            super(0);
            this.this$0 = ticketsFragmentThis$0;
        }

        @Override
        public Object invoke() {
            this.this$0.getPresenter().c();
            return Unit.INSTANCE;
        }
    }

    /**
     * Click handler for the safety-warning text; it calls the presenter's a() and returns Unit.
     */
    final class SafetyWarningClickAction extends Lambda implements Function0 {
        final TicketsFragment this$0;

        SafetyWarningClickAction(TicketsFragment ticketsFragmentThis$0) {
            super(0);
            this.this$0 = ticketsFragmentThis$0;
        }

        @Override
        public Object invoke() {
            this.this$0.getPresenter().a();
            return Unit.INSTANCE;
        }
    }

    /**
     * Page switch captured with its target index so h0 can run it now or hand it to the adapter to
     * run later.
     */
    final class PageSelectAction extends Lambda implements Function0 {
        final TicketsFragment this$0;
        final int position;

        PageSelectAction(TicketsFragment ticketsFragmentThis$0, int position) {
            super(0);
            this.this$0 = ticketsFragmentThis$0;
            this.position = position;
        }

        @Override
        public Object invoke() {
            // A deferred block may run after the fragment is gone, so the switch is skipped unless
            // the fragment is still added; false switches without a smooth-scroll animation.
            if (this.this$0.isAdded()) {
                this.this$0.getPager().setCurrentItem(this.position, false);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Supplier for the payloadHeaderOffset lazy value, read from the
     * ticketPreviewPayloadHeaderOffset dimension.
     */
    final class HeaderOffsetProvider extends Lambda implements Function0 {
        final TicketsFragment this$0;

        HeaderOffsetProvider(TicketsFragment ticketsFragmentThis$0) {
            super(0);
            this.this$0 = ticketsFragmentThis$0;
        }

        @Override
        public Object invoke() {
            return Integer.valueOf(this.this$0.getResources().getDimensionPixelSize(R.dimen.ticketPreviewPayloadHeaderOffset));
        }
    }

    /**
     * Supplier for the payloadHeaderHeight lazy value, read from the
     * ticketPreviewPayloadHeaderHeight dimension.
     */
    final class HeaderHeightProvider extends Lambda implements Function0 {
        final TicketsFragment this$0;

        HeaderHeightProvider(TicketsFragment ticketsFragmentThis$0) {
            super(0);
            this.this$0 = ticketsFragmentThis$0;
        }

        @Override
        public Object invoke() {
            return Integer.valueOf(this.this$0.getResources().getDimensionPixelSize(R.dimen.ticketPreviewPayloadHeaderHeight));
        }
    }

    public TicketsFragment() {
        FragmentViewBindingDelegate payloadInformationBinding;
        // The delegate builds the binding from the fragment's view by calling
        // TicketsBindingFunction on it.
        payloadInformationBinding = new FragmentViewBindingDelegate<>(this, TicketsBindingFunction.INSTANCE);
        this.payloadInformationBinding = payloadInformationBinding;
        this.payloadHeaderOffset = LazyKt.lazy(new HeaderOffsetProvider(this));
        this.payloadHeaderHeight = LazyKt.lazy(new HeaderHeightProvider(this));
    }

    @Override
    public void B1(String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        getInfoView().setText(str);
    }

    @Override
    public void F() {
        // Field b of the binding is the general-condition text and field c is the safety warning,
        // as the null-check messages name them.
        TextView tvGeneralCondition = ((zt2) this.payloadInformationBinding.getValue(this, properties[0])).b;
        Intrinsics.checkNotNullExpressionValue(tvGeneralCondition, "payloadInformationBinding.generalCondition");
        ExtensionKt.setOnClick(tvGeneralCondition, new GeneralConditionClickAction(this));
        TextView textView = ((zt2) this.payloadInformationBinding.getValue(this, properties[0])).c;
        Intrinsics.checkNotNullExpressionValue(textView, "payloadInformationBinding.safetyWarning");
        ExtensionKt.setOnClick(textView, new SafetyWarningClickAction(this));
        // The scroll listener is a zp built around this fragment.
        getScrollView().setOnScrollChangeListener(new zp(this));
    }

    @Override
    public void J0() {
        // J0 and b0 share one overlay view: each sets its own text and style and makes it visible
        // (0 is View.VISIBLE), while b1 hides it again with 8, View.GONE.
        TextView textView = getOverlayView();
        textView.setText(R.string.common_payloadDetail_overlay_delivered);
        TextViewCompat.setTextAppearance(textView, R.style.delivered_overlay);
        textView.setVisibility(0);
    }

    @Override
    public LifecycleOwner L() {
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        return viewLifecycleOwner;
    }

    /**
     * Shows the text in a snackbar on the fragment's root view, passing a callback that does
     * nothing.
     */
    public void O1(String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        dagger.Lazy<SnackbarUtils> lazy = this.snackbarUtils;
        if (lazy != null) {
            Object snackbarUtils = lazy.get();
            Intrinsics.checkNotNullExpressionValue(snackbarUtils, "snackbarUtils.get()");
            ((SnackbarUtils) snackbarUtils).show(getView(), str, null, false, 0, () -> Unit.INSTANCE);
        } else {
            // This call always throws, so the following throw null is never reached and only marks
            // the branch as ending.
            Intrinsics.throwUninitializedPropertyAccessException("snackbarUtils");
            throw null;
        }
    }

    @Override
    public void b0() {
        TextView textView = getOverlayView();
        textView.setText(R.string.common_payloadDetail_overlay_canceled);
        TextViewCompat.setTextAppearance(textView, R.style.canceled_overlay);
        textView.setVisibility(0);
    }

    @Override
    public void b1() {
        getOverlayView().setVisibility(8);
    }

    @Override
    public void h0(int i) {
        // When the adapter is missing or is not an mm3, the page request is dropped without any
        // effect.
        RecyclerView.Adapter adapter = getPager().getAdapter();
        mm3 payloadPagerAdapter = adapter instanceof mm3 ? (mm3) adapter : null;
        if (payloadPagerAdapter != null) {
            Function0<Unit> block = new PageSelectAction(this, i);
            Intrinsics.checkNotNullParameter(block, "block");
            // While the adapter is busy, the page change is deferred to it.
            if (payloadPagerAdapter.n) {
                payloadPagerAdapter.m = block;
            } else {
                block.invoke();
            }
        }
    }

    @Override
    public int m1() {
        // m1 and n0 unwrap the lazily read Integer dimensions to plain ints.
        return ((Number) this.payloadHeaderHeight.getValue()).intValue();
    }

    @Override
    public int n0() {
        return ((Number) this.payloadHeaderOffset.getValue()).intValue();
    }

    @Override
    public void onDestroyView() {
        // The presenter is told before the base teardown, and the view cache is cleared after it.
        getPresenter().l();
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The presenter's d() runs only after the base fragment has finished its own view setup.
        getPresenter().d();
    }

    @Override
    public void q0(int i) {
        ViewPager2 pager = getPager();
        // While the pager is laying out, the call is retried later on the root view's queue as a
        // PagerScrollTask; if there is no root view, the request is dropped.
        if (pager.isInLayout()) {
            View view = getView();
            if (view != null) {
                view.post(new PagerScrollTask(this, pager, i));
                return;
            }
            return;
        }
        // Outside layout, z7.e is called at once with the pager and index.
        z7.e(pager, i);
    }

    @Override
    public void u0(float f) {
        // The value is passed through unchanged; a view's alpha runs from 0 (transparent) to 1
        // (opaque).
        getOverlayView().setAlpha(f);
    }

    @Override
    public boolean x() {
        // The presenter handles the back press, and true reports it as consumed.
        getPresenter().onBackPressed();
        return true;
    }

    public abstract PaperTicketFragment createPaperFragment(ks2 ticketModel);

    public abstract RecyclerView getRecyclerView();

    public abstract TextView getInfoView();

    public abstract TextView getOverlayView();

    public abstract o14 getPresenter();

    public abstract NestedScrollView getScrollView();

    public abstract ViewPager2 getPager();

    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    /**
     * Looks in the cache first, then in the fragment's view; a hit is cached, while a miss or an
     * absent view returns null and caches nothing, so later calls try again.
     */
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = this._$_findViewCache;
        Integer numValueOf = Integer.valueOf(i);
        View views = map.get(numValueOf);
        if (views == null) {
            View view = getView();
            if (view == null || (views = view.findViewById(i)) == null) {
                return null;
            }
            map.put(numValueOf, views);
        }
        return views;
    }
}
