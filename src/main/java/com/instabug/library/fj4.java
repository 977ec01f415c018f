package com.instabug.library;

import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.standalone.R;

/**
 * The loading indicator's delayed task: loading still runs after its delay, so the indicator
 * tells of a slow connection (unless an error text is shown).
 */
public final class fj4 implements Runnable {
    private final BackgroundLoadingIndicator indicator;

    public fj4(BackgroundLoadingIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void run() {
        indicator.showStatusText(R.string.kMCapp_orderAddress_SearchFieldText_slowConnection, false);
    }
}
