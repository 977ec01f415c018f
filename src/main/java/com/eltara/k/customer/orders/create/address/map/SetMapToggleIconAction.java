/*
 * Second stage of AddressMapFragment.setMapToggleIcon, passed to z7.d. It resolves iconRes with
 * the context captured when setMapToggleIcon ran and puts the drawable on binding.e. It then hands
 * binding.e, 140L and a MapToggleBinder to z7.c, so the toggle's click listener is rebound after
 * the icon change.
 */
package com.eltara.k.customer.orders.create.address.map;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.material.imageview.ShapeableImageView;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.l71;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.instabug.library.z7;

public final class SetMapToggleIconAction extends Lambda implements Function0 {
    public final Context context;
    public final int iconRes;
    public final AddressMapFragment $this_setMapToggleIcon;

    @Override
    public Object invoke() {
        Drawable drawable = ContextCompat.getDrawable(context, iconRes);
        // If the resource resolves to no drawable, the old icon stays, but the listener rebinding
        // below still runs.
        if (drawable != null) {
            l71 binding = $this_setMapToggleIcon.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.e.setImageDrawable(drawable);
        }
        l71 binding = $this_setMapToggleIcon.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ShapeableImageView mapToggle = binding.e;
        Intrinsics.checkNotNullExpressionValue(mapToggle, "binding.mapToggle");
        // Uses the same 140L that setMapToggleIcon passes to z7.d.
        z7.c(mapToggle, 140L, new MapToggleBinder($this_setMapToggleIcon));
        return Unit.INSTANCE;
    }

    public SetMapToggleIconAction(Context context, int iconRes, AddressMapFragment receiver$0) {
        super(0);
        this.context = context;
        this.iconRes = iconRes;
        this.$this_setMapToggleIcon = receiver$0;
    }
}
