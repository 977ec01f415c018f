/*
 * List-row model for one vehicle's payload, together with its view binder. The item carries
 * display strings, optional icon and background resource ids, and an action whose host id is all
 * that matches compares, while equals compares every field. Factory.bind pushes an item into a
 * PayloadVehicleItemBinding, inflated through VehicleItemInflater. It sets the click handler, the
 * icon, the backgrounds, the texts, and the visibility of the notification and divider.
 */
package com.instabug.library;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.functions.Function3;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.OutlinedTextView;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

public final class PayloadVehicleItem implements BindableItem {

    /**
     * Rejects null for truckLoad, truckNumber, totalLoad and payloadPosition. The action, the
     * three Integer ids, eta and payloadNotification may be null.
     */
    public PayloadVehicleItem(ActionHost.Action2 action, String truckLoad, Integer loadIconRes, Integer loadIconBackgroundRes, Integer loadIconBackgroundColorRes, int loadVolumeTextColorRes, float loadVolumeStrokeWidthDp, String truckNumber, String totalLoad, String eta, String payloadNotification, String payloadPosition, boolean isLast) {
        Intrinsics.checkNotNullParameter(truckLoad, "truckLoad");
        Intrinsics.checkNotNullParameter(truckNumber, "truckNumber");
        Intrinsics.checkNotNullParameter(totalLoad, "totalLoad");
        Intrinsics.checkNotNullParameter(payloadPosition, "payloadPosition");
        this.action = action;
        this.truckLoad = truckLoad;
        this.loadIconRes = loadIconRes;
        this.loadIconBackgroundRes = loadIconBackgroundRes;
        this.loadIconBackgroundColorRes = loadIconBackgroundColorRes;
        this.loadVolumeTextColorRes = loadVolumeTextColorRes;
        this.loadVolumeStrokeWidthDp = loadVolumeStrokeWidthDp;
        this.truckNumber = truckNumber;
        this.totalLoad = totalLoad;
        this.eta = eta;
        this.payloadNotification = payloadNotification;
        this.payloadPosition = payloadPosition;
        this.isLast = isLast;
    }
    
    /**
     * May be null; getActionHost then returns null and matches is false against every item.
     */
    public final ActionHost.Action2 action;
    
    public final String truckLoad;
    
    /**
     * Gates the visual part of bind: when it is null, bind sets only the click handler.
     */
    public final Integer loadIconRes;
    
    public final Integer loadIconBackgroundRes;
    
    public final Integer loadIconBackgroundColorRes;
    
    public final int loadVolumeTextColorRes;
    
    public final float loadVolumeStrokeWidthDp;
    
    public final String truckNumber;
    
    public final String totalLoad;
    
    public final String eta;
    
    public final String payloadNotification;
    
    public final String payloadPosition;
    
    /**
     * When true, bind hides vehicleItemDivider.
     */
    public final boolean isLast;
    

    @Override
    public String toString() {
        return "PayloadVehicleItem(action="
                + action
                + ", truckLoad="
                + truckLoad
                + ", loadIconRes="
                + loadIconRes
                + ", loadIconBackgroundRes="
                + loadIconBackgroundRes
                + ", loadIconBackgroundColorRes="
                + loadIconBackgroundColorRes
                + ", loadVolumeTextColorRes="
                + loadVolumeTextColorRes
                + ", loadVolumeStrokeWidthDp="
                + loadVolumeStrokeWidthDp
                + ", truckNumber="
                + truckNumber
                + ", totalLoad="
                + totalLoad
                + ", eta="
                + eta
                + ", payloadNotification="
                + payloadNotification
                + ", payloadPosition="
                + payloadPosition
                + ", isLast="
                + isLast
                + ')';
    }

    /**
     * Returns the action as the host, which is null when no action was given.
     */
    @Override
    public ActionHost getActionHost() {
        return action;
    }

    /**
     * Compares fields in declaration order through Intrinsics.areEqual, which counts two nulls as
     * equal. It returns false at the first difference, and isLast is checked last.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PayloadVehicleItem)) {
            return false;
        }
        PayloadVehicleItem that = (PayloadVehicleItem) other;
        if (!Intrinsics.areEqual(this.action, that.action)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.truckLoad, that.truckLoad)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loadIconRes, that.loadIconRes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loadIconBackgroundRes, that.loadIconBackgroundRes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loadIconBackgroundColorRes, that.loadIconBackgroundColorRes)) {
            return false;
        }
        if (this.loadVolumeTextColorRes != that.loadVolumeTextColorRes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loadVolumeStrokeWidthDp, that.loadVolumeStrokeWidthDp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.truckNumber, that.truckNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalLoad, that.totalLoad)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eta, that.eta)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payloadNotification, that.payloadNotification)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payloadPosition, that.payloadPosition)) {
            return false;
        }
        return this.isLast == that.isLast;
    }

    /**
     * Compares only action.host.id: two items whose actions share that id match even when their
     * loads, texts or isLast differ, which equals would reject.
     */
    @Override
    public boolean matches(Matchable other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Items where either action is null do not match.
        return other instanceof PayloadVehicleItem
                && action != null && ((PayloadVehicleItem) other).action != null
                && Intrinsics.areEqual(((PayloadVehicleItem) other).action.host.id, action.host.id);
    }

    /**
     * The strings the constructor checks are hashed without a guard; isLast adds 1 or 0 at the
     * end.
     */
    @Override
    public int hashCode() {
        // Same fields and order as equals. action is null-guarded here.
        int result = action == null ? 0 : action.hashCode();
        result = 31 * result + truckLoad.hashCode();
        result = 31 * result + (loadIconRes == null ? 0 : loadIconRes.hashCode());
        result = 31 * result + (loadIconBackgroundRes == null ? 0 : loadIconBackgroundRes.hashCode());
        result = 31
                * result
                + (loadIconBackgroundColorRes == null
                ? 0
                : loadIconBackgroundColorRes.hashCode());
        result = 31 * result + loadVolumeTextColorRes;
        result = 31 * result + Float.floatToIntBits(loadVolumeStrokeWidthDp);
        result = 31 * result + truckNumber.hashCode();
        result = 31 * result + totalLoad.hashCode();
        result = 31 * result + (eta == null ? 0 : eta.hashCode());
        result = 31 * result + (payloadNotification == null ? 0 : payloadNotification.hashCode());
        result = 31 * result + payloadPosition.hashCode();
        return 31 * result + (isLast ? 1 : 0);
    }

    
    /**
     * Shared binder; the constructor's marker argument is never read, so null is passed.
     */
    public static final Factory FACTORY = new Factory(null);

    
    /**
     * Stateless binder tying together the item class, its inflater and the bind logic.
     */
    public static final class Factory implements ViewBinder<PayloadVehicleItemBinding, PayloadVehicleItem, ItemActionCallback> {

        public Factory(DefaultConstructorMarker marker) {
        }

        /**
         * binding, item and lifecycleOwner must be non-null; listener is not checked here and goes
         * straight into the click action.
         */
        @Override
        public void bind(PayloadVehicleItemBinding binding, PayloadVehicleItem item, ItemActionCallback listener, LifecycleOwner lifecycleOwner, boolean skipAnimation) {
            Intrinsics.checkNotNullParameter(binding, "<this>");
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");

            ConstraintLayout root = binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "root");
            // Registered before the loadIconRes check, so the row is clickable even when nothing
            // else is bound.
            ExtensionKt.setOnClick(root, new ItemClickAction(listener, item));

            Integer loadIconRes = item.loadIconRes;
            // When loadIconRes is null nothing below runs, and the icon, backgrounds, texts,
            // stroke and divider keep whatever state the views already had.
            if (loadIconRes != null) {
                loadIconRes.intValue();
                Number loadIconBackgroundRes = item.loadIconBackgroundRes;
                // Drawable background, applied only if the id resolves to a drawable: its tint is
                // cleared, the gradient view is shown (0 is VISIBLE), and the drawable is wrapped
                // in TintedBitmapDrawable as the icon background.
                if (loadIconBackgroundRes != null) {
                    int drawableRes = loadIconBackgroundRes.intValue();
                    Drawable drawable = ContextCompatUtils.getDrawable(binding.root.getContext(), drawableRes);
                    if (drawable != null) {
                        drawable.setTintList(null);
                        View view = binding.loadGradientBackground;
                        Intrinsics.checkNotNullExpressionValue(view, "loadGradientBackground");
                        view.setVisibility(0);
                        binding.loadIconBackground.setBackground(new TintedBitmapDrawable(drawable));
                    }
                }
                Number loadIconBackgroundColorRes = item.loadIconBackgroundColorRes;
                // Runs after the drawable branch, so with both ids set the solid colour wins: the
                // gradient view ends GONE (8) and the colour replaces the drawable background.
                // With neither id set, the gradient view's visibility is left as it was.
                if (loadIconBackgroundColorRes != null) {
                    int colorRes = loadIconBackgroundColorRes.intValue();
                    int color = ContextCompatUtils.getColor(binding.root.getContext(), colorRes);
                    View view2 = binding.loadGradientBackground;
                    Intrinsics.checkNotNullExpressionValue(view2, "loadGradientBackground");
                    view2.setVisibility(8);
                    binding.loadIconBackground.setBackgroundColor(color);
                }
                // Unboxing cannot hit null here, because the enclosing check ensures loadIconRes
                // is non-null.
                binding.loadIcon.setImageResource(item.loadIconRes.intValue());
                OutlinedTextView outlinedTextView = binding.loadVolumeText;
                Intrinsics.checkNotNullExpressionValue(outlinedTextView, "");
                TextStyler.styleText(outlinedTextView, item.truckLoad, item.loadVolumeTextColorRes);
                outlinedTextView.setStrokeWidthDp(item.loadVolumeStrokeWidthDp);
                // Stroke colour comes from the fontPrimaryLight colour list, resolved without a
                // theme; if it resolves to null, the stroke keeps its current colour.
                ColorStateList colorStateList = ResourcesCompat.getColorStateList(outlinedTextView.getResources(), com.eltara.k.customer.standalone.R.color.fontPrimaryLight, null);
                if (colorStateList != null) {
                    outlinedTextView.setStrokeColor(colorStateList);
                }
                binding.totalLoadText.setText(item.totalLoad);
                binding.truckNumberText.setText(item.truckNumber);
                // eta may be null, and TextView.setText(null) shows empty text.
                binding.etaText.setText(item.eta);
                TextView textView = binding.payloadNotification;
                Intrinsics.checkNotNullExpressionValue(textView, "payloadNotification");
                // setTextOrHide sets the notification's visibility from payloadNotification, and
                // the next line copies that visibility to the container, so the two must stay in
                // this order.
                TextStyler.setTextOrHide(textView, item.payloadNotification);
                binding.payloadNotificationContainer.setVisibility(binding.payloadNotification.getVisibility());
                binding.payloadPositionText.setText(item.payloadPosition);
                View view3 = binding.vehicleItemDivider;
                Intrinsics.checkNotNullExpressionValue(view3, "vehicleItemDivider");
                // The last row hides its divider (8 is GONE); every other row shows it (0 is
                // VISIBLE).
                view3.setVisibility(item.isLast ? 8 : 0);
            }
        }

        /**
         * Reports the model type this binder accepts.
         */
        @Override
        public Class<PayloadVehicleItem> getModelClass() {
            return PayloadVehicleItem.class;
        }

        /**
         * Returns the shared VehicleItemInflater, which builds the binding for this row.
         */
        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, PayloadVehicleItemBinding> getInflater() {
            return VehicleItemInflater.INSTANCE;
        }
    }
}
