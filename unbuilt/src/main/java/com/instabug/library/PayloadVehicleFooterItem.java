/*
 * Footer row model keyed by a string id, with a companion factory that supplies the inflater, the
 * item class and a bind step. Equality and hashing use only footerId, while h treats any other
 * PayloadVehicleFooterItem as the same item whatever its id. The factory's bind step only casts
 * and null-checks its arguments and sets nothing on the views.
 */
package com.instabug.library;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;

public final class PayloadVehicleFooterItem implements ok2 {
    /**
     * The factory constructor ignores its qk0 argument, so null is passed.
     */
    public static final PayloadVehicleFooterItem.PayloadVehicleFooterFactory Companion = new PayloadVehicleFooterItem.PayloadVehicleFooterFactory(null);
    public final String footerId;

    public PayloadVehicleFooterItem(String footerId) {
        this.footerId = footerId;
    }

    @Override
    public boolean h(yv other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // The id is not compared, so two footers with different ids still match here; equals is
        // what tells them apart.
        return other instanceof PayloadVehicleFooterItem;
    }

    @Override
    public dk2 a() {
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PayloadVehicleFooterItem))
            return false;
        PayloadVehicleFooterItem otherItem = (PayloadVehicleFooterItem) other;
        if (!Intrinsics.areEqual(this.footerId, otherItem.footerId))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null footerId throws NullPointerException here, even though equals accepts null ids.
        return this.footerId.hashCode();
    }

    @Override
    public String toString() {
        return "PayloadVehicleFooter(id=" + this.footerId + ')';
    }

    public static final class PayloadVehicleFooterFactory implements ad4 {
        public PayloadVehicleFooterFactory(qk0 marker) {
        }

        @Override
        public ea1<LayoutInflater, ViewGroup, Boolean, ie4> c() {
            // Every call returns the same shared inflater instance.
            return PayloadVehicleFooterInflater.INSTANCE;
        }

        @Override
        public Class<PayloadVehicleFooterItem> d() {
            return PayloadVehicleFooterItem.class;
        }

        @Override
        public void g(zc4 viewHolder, yv item, Object payload, LifecycleOwner lifecycleOwner, boolean isLastItem) {
            // An argument of the wrong type fails these casts with ClassCastException before any
            // check runs.
            ie4 binding = (ie4) viewHolder;
            PayloadVehicleFooterItem footerItem = (PayloadVehicleFooterItem) item;
            // A null payload passes this cast, and unlike the other arguments it is never
            // null-checked.
            fh2 handler = (fh2) payload;
            Intrinsics.checkNotNullParameter(binding, "<this>");
            Intrinsics.checkNotNullParameter(footerItem, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        }
    }
}
