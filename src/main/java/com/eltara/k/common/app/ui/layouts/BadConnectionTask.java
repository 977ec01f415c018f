/*
 * Only sets the bad-connection text. Nothing here checks whether loading is still going, so that
 * depends on when the task is posted or removed.
 */
package com.eltara.k.common.app.ui.layouts;

import com.eltara.k.customer.standalone.R;

/** Posted by BackgroundLoadingIndicator when loading starts: still loading after its delay, it tells of a bad connection. */
final class BadConnectionTask implements Runnable {
    private final BackgroundLoadingIndicator indicator;

    BadConnectionTask(BackgroundLoadingIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void run() {
        indicator.setText(R.string.kMapp_text_badConnection);
    }
}
