/*
 * Holds the one navigation argument, editOrderItem, and rebuilds it from a Bundle. fromBundle has
 * no default for the key: a bundle without it throws IllegalArgumentException, and a present key
 * is read as a boolean. equals, hashCode and toString depend only on that one flag.
 */
package com.instabug.library;

import android.os.Bundle;
import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class MixFilterOverviewFragmentArgs implements NavArgs {

    public final boolean editOrderItem;

    public MixFilterOverviewFragmentArgs(boolean editOrderItem) {
        this.editOrderItem = editOrderItem;
    }

    public static final MixFilterOverviewFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(MixFilterOverviewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("editOrderItem")) {
            return new MixFilterOverviewFragmentArgs(bundle.getBoolean("editOrderItem"));
        }
        throw new IllegalArgumentException("Required argument \"editOrderItem\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MixFilterOverviewFragmentArgs)) {
            return false;
        }
        return this.editOrderItem == ((MixFilterOverviewFragmentArgs) obj).editOrderItem;
    }

    @Override
    public int hashCode() {
        // Gives 1 for true and 0 for false, so two instances that are equal under equals always
        // hash alike.
        boolean z = this.editOrderItem;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public String toString() {
        // Example: a true flag prints MixFilterOverviewFragmentArgs(editOrderItem=true).
        return new StringBuilder("MixFilterOverviewFragmentArgs(editOrderItem=").append(this.editOrderItem).append(')').toString();
    }
}
