/*
 * BigDecimal keeps the value exact, so decimal amounts pick up no binary rounding.
 */
package com.instabug.library;

import java.math.BigDecimal;

/** An amount with its unit (null: the unit is not known). */
public interface ItemQuantity {
    UnitOfMeasure getUnit();

    BigDecimal getValue();
}
