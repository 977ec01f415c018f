/*
 * Drives the legal-agreements screen: it observes the view model's state, wires two switches and
 * an accept button, and opens the web page for a tapped legal item. E1 is the item-click callback.
 * It picks a URL from the helper by the item's document type and opens it through the host
 * BaseActivity's web view. The accept button asks the view model to accept and observes the
 * returned LiveData, if any. The helper and view model must be set before any of this runs,
 * because their getters throw when they are unset.
 */
package com.eltara.k.common.device.legal;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;

import androidx.lifecycle.LiveData;

import butterknife.internal.DebouncingOnClickListener;
import com.instabug.library.e23;
import com.instabug.library.fh2;
import com.instabug.library.hs1;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.is1;
import androidx.lifecycle.LifecycleOwner;
import com.instabug.library.KeyboardHelper;
import com.instabug.library.LegalAgreementContract;
import com.instabug.library.LegalAgreementItems;
import com.instabug.library.LegalAgreementState;
import com.instabug.library.LegalItem;
import com.instabug.library.BaseActivity;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LegalAgreementsFragment extends BaseFragment implements fh2 {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Supplies the URLs and formatted strings for each legal document.
     */
    public LegalAgreementItems aboutListHelper;
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();
    public LegalAgreementContract legalAgreementsViewModel;
    public e23 legalContentHelper;
    public String toolBarTitle;

    @Override
    public void E1(Object item, View[] sharedTransitionViews) {
        // The item must be a LegalItem, or the cast throws ClassCastException.
        LegalItem legalAgreementItem = (LegalItem) item;
        Intrinsics.checkNotNullParameter(legalAgreementItem, "item");
        Intrinsics.checkNotNullParameter(sharedTransitionViews, "sharedTransitionViews");
        LegalDocumentType documentType = legalAgreementItem.type;
        // Ordinals follow LegalDocumentType's declaration order: 0 terms, 1 privacy, 2 cookies, 3
        // electronic signature, 4 disclaimer; any other value opens nothing.
        int ordinal = documentType.ordinal();
        if (ordinal == 0) {
            // The terms URL differs depending on whether the view model reports the driver app.
            String termsUrl = getAboutListHelper().getTermsAndConditionsUrl(getLegalAgreementsViewModel().isDriverApp());
            openWebPage(termsUrl, legalAgreementItem.title);
        } else if (ordinal == 1) {
            String privacyPolicyUrl = getAboutListHelper().getPrivacyPolicyUrl();
            openWebPage(privacyPolicyUrl, legalAgreementItem.title);
        } else if (ordinal == 2) {
            String cookiePolicyUrl = getAboutListHelper().getCookiesPolicyUrl();
            openWebPage(cookiePolicyUrl, legalAgreementItem.title);
        } else if (ordinal == 3) {
            // The electronic-signature URL is a string resource formatted through the helper's
            // strings.
            String string = getAboutListHelper().strings.formatString(R.string.kMCapp_legalAgreements_electronicSignatures_url);
            openWebPage(string, legalAgreementItem.title);
        } else if (ordinal == 4) {
            // DISCLAIMER (ordinal 4) opens the impressum URL resource.
            String string2 = getAboutListHelper().strings.formatString(R.string.common_legalAgreements_impressum_url_de);
            openWebPage(string2, legalAgreementItem.title);
        }
    }

    /**
     * Throws UninitializedPropertyAccessException while the helper is unset.
     */
    public final LegalAgreementItems getAboutListHelper() {
        LegalAgreementItems helper = this.aboutListHelper;
        if (helper != null) {
            return helper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("aboutListHelper");
        throw null;
    }

    /**
     * Throws UninitializedPropertyAccessException while the view model is unset.
     */
    public final LegalAgreementContract getLegalAgreementsViewModel() {
        LegalAgreementContract legalAgreementsViewModel = this.legalAgreementsViewModel;
        if (legalAgreementsViewModel != null) {
            return legalAgreementsViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("legalAgreementsViewModel");
        throw null;
    }

    public final void openWebPage(String url, String title) {
        Context context = getContext();
        // Nothing opens unless the host activity is a BaseActivity and state has not been saved yet.
        if (!(context instanceof BaseActivity) || isStateSaved()) {
            return;
        }
        ((BaseActivity) context).openWebView(url, title, false);
    }

    @Override
    public String getStringToolBarTitle() {
        return this.toolBarTitle;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            // The view model is already needed at attach time. If its state has not emitted yet,
            // the value is null and the toolbar title is set to null.
            LegalAgreementState legalAgreementsState = getLegalAgreementsViewModel().getState().getValue();
            String title = legalAgreementsState == null ? null : legalAgreementsState.title;
            baseActivity.setToolbarTitles(title, null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The keyboard is hidden before the screen's layout is inflated.
        KeyboardHelper.hideKeyboard(getActivity());
        return inflater.inflate(R.layout.fragment_legal_agreements, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.cachedViews.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed and
        // does not pile up across view recreations.
        getLegalAgreementsViewModel().getState().observe(getViewLifecycleOwner(), new is1(this, 0));
        // This switch is null-checked, whereas the electronic-agreement switch and the accept
        // button below are dereferenced directly. The layout must therefore contain those two
        // views.
        Switch controlSwitch = (Switch) _$_findCachedViewById(R.id.switchLegalAgreements);
        if (controlSwitch != null) {
            controlSwitch.setOnCheckedChangeListener(new hs1(this, 0));
        }
        ((Switch) _$_findCachedViewById(R.id.switchElectronicAgreement)).setOnCheckedChangeListener(new hs1(this, 1));
        ((Button) _$_findCachedViewById(R.id.acceptButton)).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                LiveData acceptResult = LegalAgreementsFragment.this.getLegalAgreementsViewModel().acceptLegalAgreement();
                // A null result means there is nothing to observe.
                if (acceptResult == null) {
                    return;
                }
                LifecycleOwner viewLifecycleOwner = LegalAgreementsFragment.this.getViewLifecycleOwner();
                LegalAgreementsFragment legalAgreementsFragment = LegalAgreementsFragment.this;
                // Each accepted click adds a new observer, tied to the view lifecycle, on the
                // returned LiveData.
                acceptResult.observe(viewLifecycleOwner, new is1(legalAgreementsFragment, 1));
            }
        });
    }

    public void _$_clearFindViewByIdCache() {
        this.cachedViews.clear();
    }

    /**
     * Returns the cached view for the id, or finds it in the current root view and caches it;
     * returns null when there is no view or no match.
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = this.cachedViews;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null || (view = rootView.findViewById(id)) == null) {
                return null;
            }
            map.put(Integer.valueOf(id), view);
            return view;
        }
        return view;
    }
}
