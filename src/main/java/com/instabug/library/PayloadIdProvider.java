/*
 * Supplies the payload id for the SSD screen. Each get() asks the injected provider for an
 * SSDFragment and returns the "PAYLOAD_ID" string from its argument bundle, throwing
 * IllegalStateException when that entry is missing.
 */
package com.instabug.library;

import android.os.Bundle;

import com.eltara.k.common.payload.ssd.SSDFragment;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class PayloadIdProvider implements Provider {
    public final Provider<SSDFragment> ssdFragmentProvider;

    public PayloadIdProvider(Provider<SSDFragment> ssdFragmentProvider) {
        this.ssdFragmentProvider = ssdFragmentProvider;
    }

    @Override
    public Object get() {
        SSDFragment ssdFragment = ssdFragmentProvider.get();
        Intrinsics.checkNotNullParameter(ssdFragment, "ssdFragment");
        // requireArguments itself throws IllegalStateException if the fragment was created without
        // arguments.
        Bundle arguments = ssdFragment.requireArguments();
        String payloadId = arguments.getString("PAYLOAD_ID");
        if (payloadId == null) {
            throw new IllegalStateException("PAYLOAD_ID for ssd screen was null");
        }
        return payloadId;
    }
}
