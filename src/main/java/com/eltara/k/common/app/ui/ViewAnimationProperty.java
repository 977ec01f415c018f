/*
 * Enumerates five view properties: two translations, alpha, rotation and width.
 */
package com.eltara.k.common.app.ui;

public enum ViewAnimationProperty {
    TRANSLATION_X,
    TRANSLATION_Y,
    ALPHA,
    ROTATION,
    WIDTH;

}
