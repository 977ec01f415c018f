/*
 * Function-reference singleton that inflates the payload vehicle row layout and wraps it in a
 * PayloadVehicleItemBinding; invoke only delegates to apply.
 */
package com.instabug.library;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function3;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleItemInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, PayloadVehicleItemBinding> {
    public static final VehicleItemInflater INSTANCE = new VehicleItemInflater();

    /**
     * Reference metadata: arity 3, the owner class, the method name inflate and its JVM signature.
     */
    public VehicleItemInflater() {
        super(3, PayloadVehicleItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderPayloadVehicleItemBinding;", 0);
    }

    @Override
    public final PayloadVehicleItemBinding invoke(LayoutInflater p0, ViewGroup viewGroup, Boolean bool) {
        return apply(p0, viewGroup, bool);
    }

    /**
     * Always inflates with attachToRoot false and adds the view itself only when the flag is true,
     * so viewGroup may be null only when the flag is false. A null flag fails on unboxing before
     * any layout is inflated.
     */
    public final PayloadVehicleItemBinding apply(LayoutInflater p0, ViewGroup viewGroup, Boolean bool) {
        LayoutInflater p02 = p0;
        boolean booleanValue = bool.booleanValue();
        Intrinsics.checkNotNullParameter(p02, "p0");
        View inflate = p02.inflate(com.eltara.k.customer.standalone.R.layout.view_holder_payload_vehicle_item, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        return PayloadVehicleItemBinding.bind(inflate);
    }
}
