/*
 * The constants carry no factors or labels; each is only a name, in imperial and metric pairs.
 */
package com.instabug.library

/**
 * A unit the app shows quantities in: concrete volume, water added and distance, each in its
 * imperial and metric form.
 */
enum class UnitOfMeasure {
    CUBIC_YARD,
    CUBIC_METER,
    GALLON,
    LITER,
    MI,
    KM,
}
