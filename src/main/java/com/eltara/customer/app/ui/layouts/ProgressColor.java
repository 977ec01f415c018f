/*
 * Colour states that OrderProgress maps to one tint and two pattern shaders.
 */
package com.eltara.customer.app.ui.layouts;

public enum ProgressColor {
    YELLOW,
    RED,
    BLUE,
    GREEN,
    GRAY,
    BLACK
}
