/*
 * Shows the report overview and wires it to a ReportViewBinder presenter, which must be injected
 * before the view is created. Once the view exists, four z63 observers, indexed 0 to 3, subscribe
 * to the presenter's report, date range label, date range selection and loading streams. Each
 * observer is bound to the view lifecycle, so it stops with the view. The same step installs focus
 * handlers on the two date inputs and click handlers on the exportableFiles and pouredVolume rows.
 * onDestroyView removes the focus listeners before it clears the per-view cache, and
 * onViewStateRestored replays a successful report to the presenter.
 */
package com.eltara.k.customer.report;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.instabug.library.ar1;
import com.instabug.library.EmptyMarker2;
import com.instabug.library.ReportOverview;
import com.instabug.library.ReportViewBinder;
import com.instabug.library.ResourceSuccess;
import com.instabug.library.SnackbarUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;
import com.instabug.library.DataResource;
import com.instabug.library.q63;
import com.instabug.library.s63;
import com.instabug.library.t63;
import dagger.Lazy;
import com.instabug.library.z63;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.Map;

@ar1(R.layout.fragment_report_overview)
public final class ReportFragment extends BaseFragment implements EmptyMarker2
{
    public static final int DEFAULT_FLAGS;
    /**
     * Must be set before any lifecycle call reaches requirePresenter, or that call throws.
     */
    public ReportViewBinder presenter;
    public Lazy<SnackbarUtils> viewState;
    /**
     * Holds views of one fragment view instance only, which is why onDestroyView empties it.
     */
    public Map<java.lang.Integer, android.view.View> viewCache26 = new LinkedHashMap<>();

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Throws UninitializedPropertyAccessException naming presenter when the field is null. The
     * throw null that follows is not reached, because that Kotlin call always throws.
     */
    public final ReportViewBinder requirePresenter() {
        final ReportViewBinder presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return presenter;
    }
    
    public void _$_clearFindViewByIdCache() {
        this.viewCache26.clear();
    }
    
    /**
     * Checks viewCache26 first and otherwise searches the fragment's current view. It returns null
     * and caches nothing when there is no view yet or the id is absent, so a later call retries
     * the search.
     */
    public View _$_findCachedViewById(final int n) {
        final Map<Integer, View> viewCache26 = this.viewCache26;
        View viewById;
        if ((viewById = viewCache26.get(n)) == null) {
            final android.view.View view = this.getView();
            if (view == null) {
                viewById = null;
            }
            else if ((viewById = view.findViewById(n)) == null) {
                viewById = null;
            }
            else {
                viewCache26.put(n, viewById);
            }
        }
        return viewById;
    }
    
    @Override
    public int getToolBarTitle() {
        return R.string.kMCapp_menu_report;
    }
    
    @Override
    public void onDestroyView() {
        // The focus listeners are detached first, while the date inputs can still be found through
        // the cache and the view, and only then are super.onDestroyView and the cache clear run.
        final TextInputEditText endDateInput = (TextInputEditText)this._$_findCachedViewById(R.id.endDate);
        if (endDateInput != null) {
            ((EditText)endDateInput).setOnFocusChangeListener(null);
        }
        final TextInputEditText startDateInput = (TextInputEditText)this._$_findCachedViewById(R.id.startDate);
        if (startDateInput != null) {
            ((EditText)startDateInput).setOnFocusChangeListener(null);
        }
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }
    
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // With the soft keyboard suppressed on focus, focusing a date field only triggers the q63
        // listeners set further down.
        final TextInputEditText endDateInput = (TextInputEditText)this._$_findCachedViewById(R.id.endDate);
        if (endDateInput != null) {
            ((EditText)endDateInput).setShowSoftInputOnFocus(false);
        }
        final TextInputEditText startDateInput = (TextInputEditText)this._$_findCachedViewById(R.id.startDate);
        if (startDateInput != null) {
            ((EditText)startDateInput).setShowSoftInputOnFocus(false);
        }
        final ReportViewBinder presenter = this.requirePresenter();
        // viewLifecycle() supplies the view's LifecycleOwner, so LiveData removes these observers
        // when the view is destroyed, not when the fragment is.
        presenter.listener.getReportState().observe(((ReportFragment)presenter.view).viewLifecycle(), new z63(presenter, 2));
        presenter.listener.getDateRangeLabelsState().observe(((ReportFragment)presenter.view).viewLifecycle(), new z63(presenter, 1));
        presenter.listener.getDateRangeSelectionState().observe(((ReportFragment)presenter.view).viewLifecycle(), new z63(presenter, 0));
        presenter.listener.getIsLoading().observe(((ReportFragment)presenter.view).viewLifecycle(), new z63(presenter, 3));
        // presenter.view is cast back to ReportFragment, so the presenter must hold this fragment
        // type; any other view type fails here with ClassCastException.
        final ReportFragment fragment = (ReportFragment)presenter.view;
        final TextInputEditText textInputEditText = (TextInputEditText)fragment._$_findCachedViewById(R.id.endDate);
        if (textInputEditText != null) {
            final EditText endDate = (EditText)textInputEditText;
            endDate.setOnFocusChangeListener((View.OnFocusChangeListener)new q63(fragment, 1));
        }
        final TextInputEditText textInputEditText2 = (TextInputEditText)fragment._$_findCachedViewById(R.id.startDate);
        if (textInputEditText2 != null) {
            final EditText startDate = (EditText)textInputEditText2;
            startDate.setOnFocusChangeListener((View.OnFocusChangeListener)new q63(fragment, 0));
        }
        // These two rows are required, unlike the date fields: checkNotNullExpressionValue throws
        // if exportableFiles or pouredVolume is missing from the layout.
        final ConstraintLayout constraintLayout = (ConstraintLayout)fragment._$_findCachedViewById(R.id.exportableFiles);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "exportableFiles");
        ExtensionKt.setOnClick(constraintLayout, new s63(fragment));
        final ConstraintLayout constraintLayout2 = (ConstraintLayout)fragment._$_findCachedViewById(R.id.pouredVolume);
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "pouredVolume");
        ExtensionKt.setOnClick(constraintLayout2, new t63(fragment));
    }
    
    @Override
    public void onViewStateRestored(final Bundle bundle) {
        super.onViewStateRestored(bundle);
        final ReportViewBinder presenter = this.requirePresenter();
        // The presenter is fed again only when the last value of getReportState is a ResourceSuccess; other states
        // are ignored on restore.
        final DataResource<ReportOverview> resource = presenter.listener.getReportState().getValue();
        if (resource instanceof ResourceSuccess) {
            presenter.showExportStatus(((ResourceSuccess<ReportOverview>)resource).data);
        }
    }
    
    /**
     * getViewLifecycleOwner throws when there is no view, so this is only valid between view
     * creation and view destruction.
     */
    public LifecycleOwner viewLifecycle() {
        final LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        return viewLifecycleOwner;
    }
}
