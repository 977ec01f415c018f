/*
 * Abstract navigation activity that wires a presenter to job-site data. onCreate starts the
 * presenter's interactor, observes its four LiveData streams, hooks up the job-sites button and,
 * on a fresh start, calls onJobSitesReady. The presenter field must be assigned before onCreate
 * runs, and views are looked up lazily and cached by id.
 */
package com.instabug.library;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.LiveData;

import com.eltara.k.customer.app.navigation.NavigationBaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public abstract class JobSitesBaseActivity extends NavigationBaseActivity implements JobSitesView {
    public static final int stable;

    /**
     * ButtonLookup runs the first time getJobSitesButton is called, not at construction.
     */
    public final Lazy jobSitesButton$delegate;
    public Map<Integer, View> viewCache10;

    /**
     * Must be assigned before onCreate; if it is left null, onCreate throws
     * UninitializedPropertyAccessException.
     */
    public CallContext presenter;

    public final boolean shouldShowBackButton;

    static {
        stable = 0;
    }

    public JobSitesBaseActivity() {
        this.viewCache10 = new LinkedHashMap<>();
        this.jobSitesButton$delegate = LazyFactory.lazy(new ButtonLookup());
        this.shouldShowBackButton = true;
    }

    @Override
    public boolean hasNavigationDrawer() {
        // Returns shouldShowBackButton, which the constructor always sets to true.
        return this.shouldShowBackButton;
    }

    public final Button getJobSitesButton() {
        return (Button) this.jobSitesButton$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        CallContext presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        ((JobSitesInteractor) presenter.interactor).start();
        LiveData sitesData = ((JobSitesInteractor) presenter.interactor).getSitesData();
        // Each stream gets its own JobSitesObserver tagged 0 to 3, with the presenter's view as
        // lifecycle owner; the casts require that view to be a JobSitesBaseActivity.
        sitesData.observe((JobSitesBaseActivity) presenter.view, new JobSitesObserver(presenter, 0));
        LiveData selectionData = ((JobSitesInteractor) presenter.interactor).getSelectionData();
        selectionData.observe((JobSitesBaseActivity) presenter.view, new JobSitesObserver(presenter, 1));
        LiveData messageData = ((JobSitesInteractor) presenter.interactor).getMessageData();
        messageData.observe((JobSitesBaseActivity) presenter.view, new JobSitesObserver(presenter, 2));
        LiveData eventData = ((JobSitesInteractor) presenter.interactor).getEventData();
        eventData.observe((JobSitesBaseActivity) presenter.view, new JobSitesObserver(presenter, 3));
        JobSitesBaseActivity sitesView = (JobSitesBaseActivity) presenter.view;
        Button jobSitesButton = sitesView.getJobSitesButton();
        // A layout without the button yields null, and the listener or visibility step is then
        // skipped.
        if (jobSitesButton != null) {
            jobSitesButton.setOnClickListener(new RowClickListener(sitesView));
        }
        Button jobSitesButton2 = getJobSitesButton();
        if (jobSitesButton2 != null) {
            // 0 is View.VISIBLE.
            jobSitesButton2.setVisibility(0);
        }
        // A null bundle means a fresh creation rather than a restore, so onJobSitesReady is
        // skipped when the activity is recreated from saved state.
        if (bundle == null) {
            onJobSitesReady();
        }
    }

    public abstract void onJobSitesReady();

    @Override
    public View findCachedViewById(int i) {
        Map<Integer, View> map = this.viewCache10;
        View view = map.get(Integer.valueOf(i));
        // Only successful lookups are cached; an id that is not found returns null and is searched
        // again on the next call.
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById == null) {
                return null;
            }
            map.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    private final class ButtonLookup extends Lambda implements Function0 {
        ButtonLookup() {
            super(0);
        }

        @Override
        public final Button invoke() {
            return (Button) JobSitesBaseActivity.this.findViewById(com.eltara.k.customer.standalone.R.id.buttonJobSites);
        }
    }
}
