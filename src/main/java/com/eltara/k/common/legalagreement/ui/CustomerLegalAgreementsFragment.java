/*
 * Lists the customer's legal documents using the helper's legal items built for the non-driver
 * variant, and hides the intro text once the view exists. The intro text and toolbar title come
 * from fixed string resources.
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

public final class CustomerLegalAgreementsFragment extends CommonListFragment {
    public LegalAgreementItems aboutHelper;
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();

    @Override
    public int getIntroTextResId() {
        return R.string.kMapp_signOnLegalAgreement_title_legalAgreements;
    }

    @Override
    public int getToolBarTitle() {
        return R.string.kMCapp_legalAgreements_appBar_title;
    }

    @Override
    public zv[] createItems() {
        // The helper must be set before the list is built, or UninitializedPropertyAccessException
        // is thrown.
        LegalAgreementItems helper = this.aboutHelper;
        if (helper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aboutHelper");
            throw null;
        }
        // false selects the customer set of legal items.
        return helper.buildLegalItems(this, false);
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
        // The intro view may be absent, so it is hidden only when present.
        TextView introText = this.introText;
        if (introText != null) {
            ExtensionKt.setVisible(introText, false);
        }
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
