/*
 * Accessibility delegate for a CheckableImageButton. It lets the default delegate fill in the
 * event or node info first, then writes the button's checked state on both. For node info it also
 * writes the checkable flag, so accessibility services can report the button as a toggle.
 */
package com.instabug.library;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.material.internal.CheckableImageButton;

public class CheckableAccessibilityDelegate extends AccessibilityDelegateWrapper {
    public final CheckableImageButton button;

    public CheckableAccessibilityDelegate(CheckableImageButton checkableImageButton) {
        this.button = checkableImageButton;
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        // Default handling runs first, so the checked value set afterwards is not overwritten by
        // it.
        defaultDelegate.onInitializeAccessibilityEvent(view, accessibilityEvent);
        accessibilityEvent.setChecked(this.button.isChecked());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        defaultDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
        // Checkable comes from field t and checked from isChecked. Both are read on every call, so
        // state changes show up the next time accessibility queries the view.
        boolean checkable = this.button.t;
        nodeInfo.info.setCheckable(checkable);
        boolean checked = this.button.isChecked();
        nodeInfo.info.setChecked(checked);
    }
}
