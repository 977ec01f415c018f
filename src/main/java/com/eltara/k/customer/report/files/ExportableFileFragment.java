/*
 * Shows the exportable files screen and leaves its wiring to an ra6 presenter, which must be
 * injected before onViewCreated. Once the view exists, the sendReport button gets a tx0 click
 * handler. Two wx0 observers, indexed 0 and 1, are then bound to the view lifecycle: one on O2()
 * of the xx0 held by the presenter, and one on the date range labels of its OrderReportContract.
 * hideListAndButton hides the listAndButton group, and destroying the view empties the per-view
 * cache.
 */
package com.eltara.k.customer.report.files;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.Group;

import com.instabug.library.ar1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;
import com.instabug.library.OrderReportContract;
import com.instabug.library.ra6;
import com.instabug.library.tx0;
import com.instabug.library.wx0;
import com.instabug.library.xx0;
import com.instabug.library.yx0;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.Map;

@ar1(R.layout.fragment_exportable_file_fragment)
public final class ExportableFileFragment extends BaseFragment implements yx0
{
    public static final int DEFAULT_FLAGS;
    public ra6 presenter;
    public Map<java.lang.Integer, android.view.View> viewCache16 = new LinkedHashMap<>();

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Throws UninitializedPropertyAccessException naming presenter when injection has not happened
     * yet.
     */
    public final ra6 requirePresenter() {
        final ra6 presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return presenter;
    }
    
    public void _$_clearFindViewByIdCache() {
        this.viewCache16.clear();
    }
    
    /**
     * Serves the id from viewCache16, otherwise from the current view. It caches only hits and
     * returns null when there is no view or no match.
     */
    public View _$_findCachedViewById(final int n) {
        final Map<Integer, View> viewCache16 = this.viewCache16;
        View viewById;
        if ((viewById = viewCache16.get(n)) == null) {
            final android.view.View view = this.getView();
            if (view == null) {
                viewById = null;
            }
            else if ((viewById = view.findViewById(n)) == null) {
                viewById = null;
            }
            else {
                viewCache16.put(n, viewById);
            }
        }
        return viewById;
    }
    
    public void hideListAndButton() {
        // The group is required: checkNotNullExpressionValue throws if listAndButton is missing,
        // where optional views elsewhere are skipped instead.
        final Group group = (Group)this._$_findCachedViewById(R.id.listAndButton);
        Intrinsics.checkNotNullExpressionValue(group, "listAndButton");
        ExtensionKt.setVisible(group, false);
    }
    
    @Override
    public int getToolBarTitle() {
        return R.string.kMCapp_exportableFiles_appBar_title;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after super.onDestroyView so that views from the old hierarchy are
        // not returned once a new view is created.
        this._$_clearFindViewByIdCache();
    }
    
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        final ra6 requirePresenter = this.requirePresenter();
        // The presenter's b is cast through yx0 to this fragment type, so the presenter must have
        // been given an ExportableFileFragment; otherwise this throws ClassCastException.
        final ExportableFileFragment fragment = (ExportableFileFragment)(yx0)requirePresenter.b;
        final Button sendReport = (Button)fragment._$_findCachedViewById(R.id.sendReport);
        // sendReport is required here, and a missing button throws before any observer is
        // registered.
        Intrinsics.checkNotNullExpressionValue(sendReport, "sendReport");
        ExtensionKt.setOnClick(sendReport, new tx0(fragment));
        ((xx0)requirePresenter.d).O2().observe(((ExportableFileFragment)(yx0)requirePresenter.b).viewLifecycle(), new wx0(requirePresenter, 0));
        ((OrderReportContract)requirePresenter.c).getDateRangeLabelsState().observe(((ExportableFileFragment)(yx0)requirePresenter.b).viewLifecycle(), new wx0(requirePresenter, 1));
    }
    
    public LifecycleOwner viewLifecycle() {
        final LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        return viewLifecycleOwner;
    }
}
