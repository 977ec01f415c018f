/*
 * Pending request that expects a reply and finishes with the reply's "data" sub-bundle, or with
 * the shared empty Bundle when that entry is absent.
 */
package com.instabug.library;

import android.os.Bundle;

public final class BundleResultTask extends PendingRequest<Bundle> {
    public BundleResultTask(int i, Bundle bundle) {
        super(i,1, bundle);
    }

    @Override
    public final void handleResponse(Bundle bundle) {
        Bundle b = bundle.getBundle("data");
        b = b == null ? Bundle.EMPTY : b;

        finish(b);
    }

    @Override
    public final boolean isOneWay() {
        return false;
    }
}
