package com.instabug.library;

import java.math.BigDecimal;

/**
 * Supplies a zero amount in the given currency, computed each time get is called.
 */
public final class ZeroAmountProvider extends LambdaBase implements Supplier {

    public ZeroAmountProvider(OrderItemHelper repository, CurrencyUnit currency) {
        // The argument 0 is passed to LambdaBase as given.
        super(0);
        this.repository = repository;
        this.currency = currency;
    }

    public final OrderItemHelper repository;

    public final CurrencyUnit currency;

    @Override
    public Object get() {
        return repository.convert(BigDecimal.ZERO, currency, true);
    }
}
