/*
 * Shows a bottom sheet with ticket, mix and order share options, inflating
 * dialog_fragment_share_chooser and giving each option its own click handler. The wiring goes
 * through the presenter cast to jj3, whose b must be this fragment. The mix option is shown only
 * when the rc0 returned by the presenter's a() has more than one entry in c.y. When a() returns
 * null, the option is left as laid out. hideLoadingDialog forwards to the host activity only when
 * that activity is a BaseActivity.
 */
package com.eltara.k.customer.share.chooser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.instabug.library.dj3;
import com.instabug.library.ej3;
import com.instabug.library.fj3;
import com.instabug.library.gj3;
import com.instabug.library.hj3;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.jj3;
import com.instabug.library.rc0;
import com.instabug.library.BaseActivity;
import com.instabug.library.xp2;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.payload.ui.DaggerBottomSheetDialogFragment;
import com.eltara.k.customer.standalone.R;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class ShareTicketChooserBottomSheetDialogFragment extends DaggerBottomSheetDialogFragment implements ej3
{
    /**
     * Injected presenter; requirePresenter throws if it is read before being set.
     */
    public dj3 presenter;
    public Map<java.lang.Integer, android.view.View> viewCache9 = new LinkedHashMap<>();

    public final dj3 requirePresenter() {
        final dj3 presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return presenter;
    }
    
    @Override
    public void _$_clearFindViewByIdCache() {
        this.viewCache9.clear();
    }
    
    /**
     * Searches the current view on a cache miss and stores only non-null hits. It returns null
     * before the view exists or when the id is absent.
     */
    public android.view.View _$_findCachedViewById(final int n) {
        final Map<Integer, android.view.View> viewCache9 = this.viewCache9;
        android.view.View viewById;
        if ((viewById = viewCache9.get(n)) == null) {
            final android.view.View view = this.getView();
            if (view == null) {
                viewById = null;
            }
            else if ((viewById = view.findViewById(n)) == null) {
                viewById = null;
            }
            else {
                viewCache9.put(n, viewById);
            }
        }
        return viewById;
    }
    
    public void hideLoadingDialog() {
        // Does nothing when the fragment has no activity or the host is not a BaseActivity.
        final Object activity = this.getActivity();
        BaseActivity loadingHost;
        if (activity instanceof BaseActivity) {
            loadingHost = (BaseActivity)activity;
        }
        else {
            loadingHost = null;
        }
        if (loadingHost != null) {
            loadingHost.Y0();
        }
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false, so the returned view is left for the fragment machinery to
        // attach.
        return layoutInflater.inflate(R.layout.dialog_fragment_share_chooser, viewGroup, false);
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }
    
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The presenter is cast to jj3 and its b back to this class, so both must be exactly those
        // types or a ClassCastException follows.
        final jj3 chooserPresenter = (jj3)this.requirePresenter();
        final ShareTicketChooserBottomSheetDialogFragment fragment = (ShareTicketChooserBottomSheetDialogFragment)chooserPresenter.b;
        final TextView shareThisTicket = (TextView)fragment._$_findCachedViewById(R.id.shareThisTicket);
        // Each option may be missing from the layout; a missing TextView just gets no handler.
        if (shareThisTicket != null) {
            ExtensionKt.setOnClick(shareThisTicket, new fj3(fragment));
        }
        final TextView shareThisMix = (TextView)fragment._$_findCachedViewById(R.id.shareThisMix);
        if (shareThisMix != null) {
            ExtensionKt.setOnClick(shareThisMix, new gj3(fragment));
        }
        final TextView shareThisOrder = (TextView)fragment._$_findCachedViewById(R.id.shareThisOrder);
        if (shareThisOrder != null) {
            ExtensionKt.setOnClick(shareThisOrder, new hj3(fragment));
        }
        final rc0 ticketData = chooserPresenter.a();
        if (ticketData != null) {
            final xp2 service = chooserPresenter.d;
            final Collection items = ticketData.c.y;
            Objects.requireNonNull(service);
            // The mix option is only offered when there is more than one entry
            final View mixOption = (TextView)((ShareTicketChooserBottomSheetDialogFragment)chooserPresenter.b)
                    ._$_findCachedViewById(R.id.shareThisMix);
            // A null collection counts as 0 entries. With 2 entries, size 2 > 1, so visibility is
            // set to 0 (VISIBLE); with 1 entry or a null collection it is set to 8 (GONE).
            if ((items == null ? 0 : items.size()) > 1) {
                if (mixOption != null) {
                    mixOption.setVisibility(0);
                }
            }
            else {
                if (mixOption != null) {
                    mixOption.setVisibility(8);
                }
            }
        }
    }
}
