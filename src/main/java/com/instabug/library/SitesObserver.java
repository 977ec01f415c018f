/*
 * Observes the job site chooser's LiveData, and kind picks one of two handlers. Kind 0 handles the
 * result of choosing one site. On success it selects that site on the presenter's current JobSite,
 * redraws the list from the optimized sites stream's cached value and posts a DelayedRunnable to
 * the fragment's view after 150 ms. It also shows the loading dialog, or an offline or network
 * error dialog. Any other kind handles the site list: it shows the sites, or hides the list and
 * shows the loading indicator, or shows an error with a retry action. Both handlers assume
 * presenter.view is a JobSiteChooserFragment.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.orders.create.site.JobSiteChooserFragment;

import java.util.List;
import java.util.Objects;

public final class SitesObserver implements Observer {
    /**
     * 0 selects the single-site result handler; every other value selects the site list handler.
     */
    public final int kind;

    public final JobSiteChooserPresenter presenter;

    @Override
    public final void onChanged(Object data) {
        switch (kind) {
            case 0: {
                JobSiteChooserPresenter presenter = this.presenter;
                DataResource result = (DataResource) data;
                // A null presenter fails here with an exception rather than later inside a branch.
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                if (result instanceof ResourceSuccess) {
                    presenter.view.hideLoadingDialog();

                    // Assumes jobSite already holds a value; if its value is null, the selectSite
                    // call fails.
                    JobSite jobSite = (JobSite) presenter.jobSite.getValue();
                    SiteModel site = (SiteModel) ((ResourceSuccess) result).getValue();
                    jobSite.selectSite(site);

                    // Only the stream's current value is read, so if the optimized sites have not
                    // arrived yet the list is simply left as it is.
                    DataResource<List<SiteModel>> localResult = (DataResource) presenter.repository.observeOptimizedJobSites().getValue();
                    if (localResult != null) {
                        List<SiteModel> sites = localResult.getData();
                        if (sites != null)
                            presenter.showSites(sites);
                    }

                    JobSiteChooserFragment view1 = ((JobSiteChooserFragment) presenter.view);
                    View root = view1.getView();
                    // Nothing is posted when the fragment has no view, for example once it has
                    // been destroyed.
                    if (root != null)
                        root.postDelayed(new DelayedRunnable(view1), 150L);
                } else if (result instanceof LoadingResult) {
                    presenter.view.showLoadingDialog();
                } else if (result instanceof NetworkFailureResult) {
                    presenter.view.hideLoadingDialog();
                    if (presenter.networkStateHelper.isOffline()) {
                        presenter.view.showOfflineDialog();
                    } else {
                        Throwable error = ((NetworkFailureResult) result).error;
                        presenter.view.showInputNetworkErrorDialog(error);
                    }
                }
                return;
            }
            default: {
                JobSiteChooserPresenter presenter = this.presenter;
                DataResource resource = (DataResource) data;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // A null resource leaves the screen unchanged.
                if (resource != null) {
                    List<SiteModel> orderList = (List) resource.getData();
                    Throwable exception = resource.getError();
                    // Data is checked first, so a loading or failed resource that still carries a
                    // list shows that list instead of a spinner or an error.
                    if (orderList != null) {
                        presenter.showSites(orderList);
                    } else if (resource instanceof LoadingResult) {
                        View view2 = (RecyclerView) ((JobSiteChooserFragment) presenter.view)
                            ._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.configs);
                        if (view2 != null)
                            view2.setVisibility(View.GONE);

                        BackgroundLoadingIndicator view3 = (BackgroundLoadingIndicator) ((JobSiteChooserFragment) presenter.view)
                            ._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.loadingIndicator);
                        if (view3 != null)
                            view3.showLoading();
                    } else if (exception != null) {
                        View view1 = (RecyclerView) ((JobSiteChooserFragment) presenter.view)
                            ._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.configs);
                        if (view1 != null)
                            view1.setVisibility(View.GONE);

                        // The retry action and the flag depend on connectivity: offline gets
                        // ReloadSitesCallback with true, online gets ResumeCallback with false.
                        if (presenter.networkStateHelper.isOffline()) {
                            ReloadSitesCallback action = new ReloadSitesCallback(presenter);
                            JobSiteChooserFragment view = ((JobSiteChooserFragment) presenter.view);
                            Objects.requireNonNull(view);
                            BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator) view
                                ._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.loadingIndicator);
                            if (indicator != null)
                                indicator.showError(action::invoke, true);
                        } else {
                            ResumeCallback action1 = new ResumeCallback(presenter);
                            JobSiteChooserFragment view = ((JobSiteChooserFragment) presenter.view);
                            Objects.requireNonNull(view);
                            BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator) view
                                ._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.loadingIndicator);
                            if (indicator != null)
                                indicator.showError(action1::invoke, false);
                        }
                    }
                }
                return;
            }
        }
    }

    public SitesObserver(JobSiteChooserPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

}
