package com.eltara.k.customer.orders.create.address.map;

import com.instabug.library.g5;
import com.instabug.library.hy4;
import com.instabug.library.l71;
import com.instabug.library.l84;
import com.instabug.library.m91;
import com.instabug.library.mr1;

/**
 * Runs after the toggle icon animation and points the toggle's clicks at handler index 3 in place
 * of the index 2 set in onViewStateRestored.
 */
public final class MapToggleBinder extends mr1 implements m91 {
    public final AddressMapFragment $this_setMapToggle;

    @Override
    public Object c() {
        AddressMapFragment fragment = this.$this_setMapToggle;
        l71 binding = fragment.binding;
        if (binding == null) {
            hy4.p("binding");
            throw null;
        }
        binding.e.setOnClickListener(new g5(fragment, 3));
        return l84.a;
    }

    public MapToggleBinder(AddressMapFragment fragment) {
        super(0);
        this.$this_setMapToggle = fragment;
    }
}
