/*
 * Turns a poured volume into display text, adding a cubic unit only when withUnit is set.
 */
package com.instabug.library

import com.eltara.k.common.app.formatDecimal
import java.math.BigDecimal

/** Formats order quantities (the report's poured volume) with two decimals and, if asked, the unit. */
class OrderItemHelper {
    fun formatVolume(value: BigDecimal, unit: UnitOfMeasure, withUnit: Boolean): String {
        val number = value.formatDecimal()
        if (!withUnit) return number
        // Every unit other than CUBIC_METER gets the yd³ label.
        return number + if (unit == UnitOfMeasure.CUBIC_METER) " m³" else " yd³"
    }
}
