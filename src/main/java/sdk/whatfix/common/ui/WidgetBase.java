/*
 * Gives widgets two ways to place a web view layout, and both end in DisplayUtils.addToRootView.
 */
package sdk.whatfix.common.ui;

import android.view.Gravity;

import sdk.whatfix.common.utils.DisplayUtils;
import sdk.whatfix.player.enduser.ui.WhatfixWebviewLayout;

/** A widget shows its web view layout over the top activity's content. */
public abstract class WidgetBase {

    /** Sizes in px, at the top left of the content. */
    protected void createWebviewPopupWindowAt(WhatfixWebviewLayout layout, int width, int height) {
        // For example, width 300 and height 200 place a 300 by 200 px layout at the top left with
        // all four margins zero.
        createWebviewPopupWindowAt(layout, width, height, Gravity.TOP | Gravity.LEFT, new int[]{0, 0, 0, 0});
    }

    /** Margins in px: left, top, right, bottom. */
    protected void createWebviewPopupWindowAt(WhatfixWebviewLayout layout, int width, int height, int gravity, int[] margins) {
        DisplayUtils.addToRootView(layout, width, height, gravity, margins);
    }
}
