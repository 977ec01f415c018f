/*
 * Models one row of pouring-performance data and supplies, through its companion, the inflater and
 * binder that render it. The companion's getInflater hands out PouringPerformanceInflater.INSTANCE
 * to create the binding, and bind copies the item's title, message, icon and trend fields into
 * that binding's views. matches compares only the Kind, while equals and hashCode cover all six
 * fields.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import androidx.lifecycle.LifecycleOwner;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import kotlin.jvm.functions.Function3;

public final class PouringPerformanceListItem implements ListItem {
    public static final Companion Companion = new Companion();
    public final Kind type;
    public final String title;
    public final String message;
    /**
     * A drawable resource id, passed straight to setImageResource in bind.
     */
    public final int trendIcon;
    public final String trendText;
    /**
     * Nullable; null adds 0 to hashCode and is passed on unchanged to
     * TextViewExtensions.styleWith.
     */
    public final Integer trendTextColor;

    public PouringPerformanceListItem(Kind type, String title, String message, int trendIcon, String trendText,
            Integer trendTextColor) {
        this.type = type;
        this.title = title;
        this.message = message;
        this.trendIcon = trendIcon;
        this.trendText = trendText;
        this.trendTextColor = trendTextColor;
    }

    /**
     * Two items match whenever they share a Kind, even if their text or icon differ, so a new
     * ORDERED item matches an old ORDERED one while equals still reports the change.
     */
    @Override
    public boolean matches(ListItem other) {
        return other instanceof PouringPerformanceListItem && ((PouringPerformanceListItem) other).type == type;
    }

    /**
     * Rows of this type carry no action, so null is always returned.
     */
    public Object getAction() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PouringPerformanceListItem)) {
            return false;
        }
        PouringPerformanceListItem that = (PouringPerformanceListItem) o;
        if (type != that.type) {
            return false;
        }
        if (!Intrinsics.areEqual(title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, that.message)) {
            return false;
        }
        if (trendIcon != that.trendIcon) {
            return false;
        }
        if (!Intrinsics.areEqual(trendText, that.trendText)) {
            return false;
        }
        if (!Intrinsics.areEqual(trendTextColor, that.trendTextColor)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the multiply-by-31 pattern over the fields in the order equals checks them; type is
     * dereferenced directly, so it must be non-null, while a null trendText or trendTextColor
     * counts as 0.
     */
    @Override
    public int hashCode() {
        int result = type.hashCode() * 31;
        int withTitle = StringHashing.mix(title, result, 31);
        int withMessage = (StringHashing.mix(message, withTitle, 31) + trendIcon) * 31;
        String trendText = this.trendText;
        int withTrendText = (withMessage + (trendText == null ? 0 : trendText.hashCode())) * 31;
        Integer trendTextColor = this.trendTextColor;
        return withTrendText + (trendTextColor != null ? trendTextColor.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("PouringPerformanceListItem(type=").append(type).append(", title=").append(title)
                .append(", message=").append(message).append(", trendIcon=").append(trendIcon)
                .append(", trendText=").append(trendText).append(", trendTextColor=").append(trendTextColor)
                .append(')').toString();
    }

    public enum Kind {
        ORDERED,
        ACTUAL
    }

    public static final class Companion implements ViewBinder {
        public Companion() {}

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderPouringPerformanceBinding> getInflater() {
            return PouringPerformanceInflater.INSTANCE;
        }

        @Override
        public Class<PouringPerformanceListItem> getModelClass() {
            return PouringPerformanceListItem.class;
        }

        /**
         * Casts the binding and model to this row's types, so it must only be given bindings made
         * by getInflater and PouringPerformanceListItem models; the event handler, lifecycle owner
         * and static flag are not used.
         */
        @Override
        public void bind(androidx.viewbinding.ViewBinding itemBinding, ListItem model, Object viewEventHandler,
                LifecycleOwner lifecycleOwner, boolean isStaticItem) {
            ViewHolderPouringPerformanceBinding binding = (ViewHolderPouringPerformanceBinding) itemBinding;
            PouringPerformanceListItem item = (PouringPerformanceListItem) model;
            binding.deliveryRateTitle.setText(item.title);
            binding.deliveryRateValue.setText(item.message);
            binding.deliveryRateTrendIcon.setImageResource(item.trendIcon);
            TextView trendTextView = binding.deliveryRateTrendText;
            TextViewExtensions.styleWith(trendTextView, item.trendText, item.trendTextColor);
        }
    }
}
