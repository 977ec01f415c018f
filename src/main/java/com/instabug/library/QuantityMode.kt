/*
 * Holds the two rate modes. Code that switches on them covers just these two cases.
 */
package com.instabug.library

/** How an order line's delivery rate is given: a quantity an hour, or minutes between trucks (the short name d33). */
enum class QuantityMode {
    QTY_PER_HOUR,
    SPACING_IN_MINUTES,
}
