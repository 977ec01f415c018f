/*
 * A stateless, shared one-argument Kotlin function that takes a View and returns a boxed Boolean.
 */
package com.eltara.k.common.app;

import android.view.View;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

// Accepts views that are visible and enabled.
public final class VisibleEnabledPredicate extends Lambda implements Function1 {
    public static final VisibleEnabledPredicate INSTANCE = new VisibleEnabledPredicate();

    public VisibleEnabledPredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        View it = (View) obj;
        // Visibility 0 is View.VISIBLE, so INVISIBLE or GONE views fail, and a non-View argument
        // throws ClassCastException.
        return Boolean.valueOf(it.getVisibility() == 0 && it.isEnabled());
    }
}
