/*
 * Lists three map-policy links, service terms, acceptable use policy, and terms and notices, each
 * built by the helper as a URL item from string resources with this fragment passed in. The intro
 * text and toolbar title use the same string, and the intro is hidden after the view is created.
 */
package com.eltara.k.common.legalagreement.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.LegalAgreementItems;
import com.instabug.library.zv;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.common.CommonListFragment;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HereMapsPolicyFragment extends CommonListFragment {
    public LegalAgreementItems aboutListHelper;
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();

    @Override
    public int getIntroTextResId() {
        return R.string.kMDapp_header_hereMapsPolicy;
    }

    @Override
    public int getToolBarTitle() {
        return R.string.kMDapp_header_hereMapsPolicy;
    }

    @Override
    public zv[] createItems() {
        // The helper must be set before the list is built, or UninitializedPropertyAccessException
        // is thrown.
        LegalAgreementItems helper = this.aboutListHelper;
        if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aboutListHelper");
            throw null;
        }
        Intrinsics.checkNotNullParameter(this, "fragment");
        // Items appear in this order. Each URL resource is paired with its label resource.
        return new zv[]{helper.createUrlItem(helper.strings.formatString(R.string.kMDapp_legalAgreements_serviceTerms_url), R.string.kMDapp_listElement_serviceTerms, this),
                helper.createUrlItem(helper.strings.formatString(R.string.kMDapp_legalAgreements_acceptableUsePolicy_url), R.string.kMDapp_listElement_acceptableUsePolicy, this),
                helper.createUrlItem(helper.strings.formatString(R.string.kMDapp_legalAgreements_termsAndNotices_url), R.string.kMDapp_listElement_termsAndNotices, this)};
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
        TextView introText = this.introText;
        // Unlike the customer list, this requires the intro view to exist; a null introText throws
        // here.
        Intrinsics.checkNotNullExpressionValue(introText, "introText");
        ExtensionKt.setVisible(introText, false);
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
