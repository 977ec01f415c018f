/*
 * Rebinds the map toggle's click handler and is run by SetMapToggleIconAction through z7.c. It
 * puts a g5 with index 3 on binding.e of the captured fragment, replacing whatever listener
 * binding.e had, and it throws UninitializedPropertyAccessException if that fragment's binding is
 * still null.
 */
package com.eltara.k.customer.orders.create.address.map;

import com.instabug.library.g5;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.l71;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapToggleBinder extends Lambda implements Function0 {
    public final AddressMapFragment $this_setMapToggle;

    @Override
    public Object invoke() {
        AddressMapFragment fragment = this.$this_setMapToggle;
        l71 binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.e.setOnClickListener(new g5(fragment, 3));
        return Unit.INSTANCE;
    }

    public MapToggleBinder(AddressMapFragment fragment) {
        super(0);
        this.$this_setMapToggle = fragment;
    }
}
