/*
 * View contract for a fragment-backed screen that shows one ticket or feature request, with
 * progress, empty and error states.
 */
package com.instabug.library;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;

public interface TicketsView2 extends BaseContract.View<Fragment> {
    void hideProgress();

    void showEmpty();

    void showError();

    void showFeatureRequest(com.instabug.featuresrequest.FeatureRequest featureRequest);

    void showProgress();

    void showTicket(TicketDetails ticketDetails);
}
