/*
 * Holds a PayloadRepository and builds a flow that observes one payload by id.
 */
package com.instabug.library;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class PayloadFlowFactory {
    public final PayloadRepository payloadRepository;

    public PayloadFlowFactory(PayloadRepository payloadRepository) {
        Intrinsics.checkNotNullParameter(payloadRepository, "payloadRepository");
        this.payloadRepository = payloadRepository;
    }

    public static Flow observePayload$default(PayloadFlowFactory payloadFlowFactory, String str, boolean flag, int mask) {
        // Bit 2 of mask replaces the caller's flag with its default: mask 2 gives false, mask 0
        // keeps the flag passed in.
        if ((mask & 2) != 0) {
            flag = false;
        }
        Objects.requireNonNull(payloadFlowFactory);
        Intrinsics.checkNotNullParameter(str, "payloadId");
        ObservePayloadBlock block = new ObservePayloadBlock(payloadFlowFactory, str, flag, null);

        // The observing block keeps the factory, id and flag, and FlowLiveData wraps that block.
        return new FlowLiveData<>(block);
    }
}
