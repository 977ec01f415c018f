/*
 * Holds a shared match-parent margin params object and a LinearLayoutManager reference, and offers
 * a recursive check of whether any ViewGroup in a view tree has a LayoutTransition in the middle
 * of a change.
 */
package com.instabug.library;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class LayoutTransitionUtil {

    /**
     * Width and height of -1 mean MATCH_PARENT; this single instance is shared by every user, and
     * the static block sets its margins to zero.
     */
    public static final ViewGroup.MarginLayoutParams MATCH_PARENT_PARAMS = new ViewGroup.MarginLayoutParams(-1, -1);

    public LinearLayoutManager layoutManager;

    static {
        MATCH_PARENT_PARAMS.setMargins(0, 0, 0, 0);
    }

    public LayoutTransitionUtil(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Checks the group itself before its children, depth first, and stops at the first match; a
     * plain View that is not a ViewGroup counts as not changing.
     */
    public static boolean isLayoutChanging(View view) {
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        LayoutTransition transition = viewGroup.getLayoutTransition();
        if (transition != null && transition.isChangingLayout()) {
            return true;
        }

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (isLayoutChanging(viewGroup.getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}
