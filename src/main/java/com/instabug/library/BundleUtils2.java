/*
 * Each CellPair becomes a Kotlin Pair whose first is cast to String as the key, then bundleOf
 * builds the Bundle; a non-String first throws ClassCastException.
 */
package com.instabug.library;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/** Bundles of the app's own pairs ({@link CellPair}), put as androidx's bundleOf puts Kotlin pairs. */
public final class BundleUtils2 {
    private BundleUtils2() {
    }

    public static Bundle bundleOf(CellPair<?, ?>[] pairs) {
        Pair[] entries = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            entries[i] = new Pair<>((String) pairs[i].first, pairs[i].second);
        }
        return BundleKt.bundleOf(entries);
    }
}
