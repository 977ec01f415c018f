/*
 * Pushes changes from an order form's state into the logistics screen, with one class serving
 * three streams chosen by the kind given at construction. Kind 0 handles a selected or cleared
 * jobsite, kind 1 a measurement unit, and any other kind the purchase order text. Each branch
 * takes the view model's view, casts it to CreateOrderLogisticsFragment and writes into its
 * binding. The view must therefore be attached and of that type whenever onChanged runs.
 */
package com.instabug.library;

import android.view.View;
import android.widget.EditText;

import com.eltara.k.customer.orders.create.order.CreateOrderLogisticsFragment;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class LogisticsFieldObserver implements qf2 {
    /**
     * Selects the branch in onChanged: 0 for a jobsite, 1 for a measurement unit, and any other
     * value for purchase order text.
     */
    public final int kind;
    public final LogisticsViewModel presenter;

    public LogisticsFieldObserver(LogisticsViewModel logisticsViewModel, int i) {
        this.kind = i;
        this.presenter = logisticsViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                LogisticsViewModel logisticsViewModel = this.presenter;
                Jobsite jobsite = (Jobsite) obj;
                // Throws if the view model is null; the empty string serves only as the parameter
                // name in the message.
                Intrinsics.checkNotNullParameter(logisticsViewModel, "");
                if (jobsite != null) {
                    // Order state is written only when the jobsite differs from the stored one, so
                    // a repeated emission does not rerun onJobsiteChanged or reset the settings.
                    // The view below is refreshed in either case.
                    if (!Intrinsics.areEqual(jobsite, logisticsViewModel.getOrderState().getJobsite())) {
                        logisticsViewModel.getOrderState().setJobsite(jobsite);
                        logisticsViewModel.getOrderState().onJobsiteChanged(jobsite);
                        logisticsViewModel.getOrderState().setJobsiteSettings(jobsite.settings);
                    }
                    // Once a jobsite is chosen, the generic info boxes are hidden and the jobsite
                    // name is shown (visibility 0 is VISIBLE).
                    NetworkUtils.hide(((CreateOrderLogisticsFragment) logisticsViewModel.view).getInfoBoxViews());
                    String jobsiteName = jobsite.name;
                    CreateOrderLogisticsFragment fragment = (CreateOrderLogisticsFragment) logisticsViewModel.view;
                    Objects.requireNonNull(fragment);
                    Intrinsics.checkNotNullParameter(jobsiteName, "name");
                    fragment.getBinding().jobSiteName.setText(jobsiteName);
                    View jobSiteNameView = fragment.getBinding().jobSiteName;
                    Intrinsics.checkNotNullExpressionValue(jobSiteNameView, "binding.jobSiteName");
                    jobSiteNameView.setVisibility(0);
                    SiteKey siteKey = jobsite.siteKey;
                    // A jobsite without a site key sets the text to null rather than keeping the
                    // previous key.
                    String siteKeyValue = siteKey == null ? null : siteKey.value;
                    ((CreateOrderLogisticsFragment) logisticsViewModel.view).getBinding().siteKeyText.setText(siteKeyValue);
                    // When a purchase order is required, the info box is filled with the site key
                    // and jobsite name as format arguments, and the title gets no subtitle.
                    // Otherwise the box is hidden (8 is GONE) and the subtitle marks the field
                    // optional.
                    if (jobsite.purchaseOrderRequired) {
                        SiteKey infoSiteKey = jobsite.siteKey;
                        String formatString = logisticsViewModel.stringResolver.formatString(
                                com.eltara.k.customer.standalone.R.string.kMCapp_createNewOrderFirstScreen_purchaseOrderInfo,
                                new Object[]{infoSiteKey == null ? null : infoSiteKey.value, jobsite.name});
                        CreateOrderLogisticsFragment infoFragment = (CreateOrderLogisticsFragment) logisticsViewModel.view;
                        Objects.requireNonNull(infoFragment);
                        Intrinsics.checkNotNullParameter(formatString, "infoText");
                        View view = infoFragment.getBinding().infoBoxTextPurchaseOrder;
                        Intrinsics.checkNotNullExpressionValue(view, "binding.infoBoxTextPurchaseOrder");
                        view.setVisibility(0);
                        infoFragment.getBinding().infoBoxTextPurchaseOrder.setText(formatString);
                        ((CreateOrderLogisticsFragment) logisticsViewModel.view).setTitleWithSubtitle(logisticsViewModel.stringResolver.getString(com.eltara.k.customer.standalone.R.string.kMCapp_createNewOrderFirstScreen_label_purchaseOrder), null);
                        return;
                    }
                    View infoBoxView = ((CreateOrderLogisticsFragment) logisticsViewModel.view).getBinding().infoBoxTextPurchaseOrder;
                    Intrinsics.checkNotNullExpressionValue(infoBoxView, "binding.infoBoxTextPurchaseOrder");
                    infoBoxView.setVisibility(8);
                    ((CreateOrderLogisticsFragment) logisticsViewModel.view).setTitleWithSubtitle(logisticsViewModel.stringResolver.getString(com.eltara.k.customer.standalone.R.string.kMCapp_createNewOrderFirstScreen_label_purchaseOrder), logisticsViewModel.stringResolver.getString(com.eltara.k.customer.standalone.R.string.kMCapp_label_optional));
                    return;
                }
                // A null jobsite means none is selected, and the order state is left untouched.
                // The info boxes return, the field reads optional, the name and purchase order box
                // are hidden, and the site key line shows the select-a-jobsite hint.
                NetworkUtils.show(((CreateOrderLogisticsFragment) logisticsViewModel.view).getInfoBoxViews(), true);
                String purchaseOrderLabel = logisticsViewModel.stringResolver.getString(com.eltara.k.customer.standalone.R.string.kMCapp_createNewOrderFirstScreen_label_purchaseOrder);
                String optionalHint = logisticsViewModel.stringResolver.getString(com.eltara.k.customer.standalone.R.string.kMCapp_label_optional);
                ((CreateOrderLogisticsFragment) logisticsViewModel.view).setTitleWithSubtitle(purchaseOrderLabel, optionalHint);
                View jobSiteNameView = ((CreateOrderLogisticsFragment) logisticsViewModel.view).getBinding().jobSiteName;
                Intrinsics.checkNotNullExpressionValue(jobSiteNameView, "binding.jobSiteName");
                jobSiteNameView.setVisibility(8);
                View infoBoxView = ((CreateOrderLogisticsFragment) logisticsViewModel.view).getBinding().infoBoxTextPurchaseOrder;
                Intrinsics.checkNotNullExpressionValue(infoBoxView, "binding.infoBoxTextPurchaseOrder");
                infoBoxView.setVisibility(8);
                ((CreateOrderLogisticsFragment) logisticsViewModel.view).getBinding().siteKeyText.setText(logisticsViewModel.stringResolver.getString(com.eltara.k.customer.standalone.R.string.kMCapp_createNewOrderFirstScreen_hint_pleaseSelectJobsite));
                return;
            }
            case 1: {
                LogisticsViewModel logisticsViewModel = this.presenter;
                MeasureUnit measureUnit = (MeasureUnit) obj;
                Intrinsics.checkNotNullParameter(logisticsViewModel, "");
                // A null unit leaves the measurement text as it was, unlike a null jobsite, which
                // resets its views.
                if (measureUnit != null) {
                    // Converts the unit to display text through the view model's googleMapDelegate
                    // before writing it to measurementText.
                    String measurement = logisticsViewModel.googleMapDelegate.formatUnit(measureUnit);
                    CreateOrderLogisticsFragment fragment = (CreateOrderLogisticsFragment) logisticsViewModel.view;
                    Objects.requireNonNull(fragment);
                    fragment.getBinding().measurementText.setText(measurement);
                    return;
                }
                return;
            }
            default: {
                LogisticsViewModel logisticsViewModel = this.presenter;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(logisticsViewModel, "");
                // Null text becomes the empty string, so the input is cleared instead of receiving
                // null.
                if (str == null) {
                    str = "";
                }
                CreateOrderLogisticsFragment fragment = (CreateOrderLogisticsFragment) logisticsViewModel.view;
                Objects.requireNonNull(fragment);
                EditText purchaseOrderInput = fragment.getBinding().purchaseOrderInput;
                Intrinsics.checkNotNullExpressionValue(purchaseOrderInput, "binding.purchaseOrderInput");
                TextChecks.updateText(purchaseOrderInput, str);
                return;
            }
        }
    }
}
