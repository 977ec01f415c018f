/*
 * Zero-argument function object: each invoke asks the stored repository to format BigDecimal.ZERO
 * in the stored currency unit, passing the flag true.
 */
package com.instabug.library;

import java.math.BigDecimal;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ZeroAmountProvider extends Lambda implements Function0 {

    public ZeroAmountProvider(OrderItemHelper repository, UnitOfMeasure currency) {
        super(0);
        this.repository = repository;
        this.currency = currency;
    }

    public final OrderItemHelper repository;

    public final UnitOfMeasure currency;

    @Override
    public Object invoke() {
        return repository.formatVolume(BigDecimal.ZERO, currency, true);
    }
}
