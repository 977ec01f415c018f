/*
 * Models an unknown-profile list row with selection, badge and last-row flags plus badge text, and
 * defines equality over all five fields. matches treats every UnknownProfileItem as the same row,
 * while equals compares contents, so two items that differ only in isSelected match yet are
 * unequal. The nested Delegate links the model to its view: UnknownProfileBindingInflater creates
 * the binding, and bind copies the item's flags onto the icon, badges and divider, then installs a
 * click handler built from the payload.
 */
package com.instabug.library;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltara.k.common.app.ExtensionKt;
import kotlin.jvm.functions.Function3;

public final class UnknownProfileItem implements ForemanItemData {
    /**
     * One shared delegate; its marker-taking constructor ignores its argument.
     */
    public static final Delegate DELEGATE = new Delegate(null);
    /**
     * The only mutable field, and part of equals and hashCode, so changing it changes both
     * results.
     */
    public boolean isSelected;
    public final boolean showBadge;
    public final String badgeCounter;
    public final boolean showDigitalBadge;
    public final boolean isLast;

    public UnknownProfileItem(boolean isSelected, boolean showBadge, String badgeCounter, boolean showDigitalBadge,
            boolean isLast) {
        // A null badgeCounter throws here, before any field is set.
        Intrinsics.checkNotNullParameter(badgeCounter, "badgeCounter");
        this.isSelected = isSelected;
        this.showBadge = showBadge;
        this.badgeCounter = badgeCounter;
        this.showDigitalBadge = showDigitalBadge;
        this.isLast = isLast;
    }

    @Override
    public boolean matches(ForemanItemData other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return other instanceof UnknownProfileItem;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnknownProfileItem)) {
            return false;
        }
        UnknownProfileItem other = (UnknownProfileItem) o;
        if (isSelected != other.isSelected) {
            return false;
        }
        if (showBadge != other.showBadge) {
            return false;
        }
        if (!Intrinsics.areEqual(this.badgeCounter, other.badgeCounter)) {
            return false;
        }
        if (showDigitalBadge != other.showDigitalBadge) {
            return false;
        }
        return isLast == other.isLast;
    }

    @Override
    public int hashCode() {
        int selected = this.isSelected ? 1 : 0;
        // Each flag adds 0 or 1, and the sum is multiplied by 31 at each step; with isSelected
        // true and showBadge false, result is 31 and result1 is 31 * 31 = 961 before badgeCounter
        // is combined in.
        int result = (selected != 0 ? 1 : selected) * 31;
        int badge = this.showBadge ? 1 : 0;
        int result1 = (result + (badge != 0 ? 1 : badge)) * 31;
        int withCounter = HashHelper.combine(badgeCounter, result1, 31);
        int digitalBadge = this.showDigitalBadge ? 1 : 0;
        int result2 = (withCounter + (digitalBadge != 0 ? 1 : digitalBadge)) * 31;
        int last = this.isLast ? 1 : 0;
        // The last flag is added without a further multiply.
        return result2 + (last == 0 ? last : 1);
    }

    @Override
    public String toString() {
        // The printed prefix is UnknownProfiles, not the class name.
        return new StringBuilder("UnknownProfiles(isSelected=").append(isSelected)
                .append(", showBadge=").append(showBadge).append(", badgeCounter=").append(badgeCounter)
                .append(", showDigitalBadge=").append(showDigitalBadge).append(", isLast=").append(isLast).append(')').toString();
    }

    public static final class Delegate implements ViewBinder {
        public Delegate(DefaultConstructorMarker marker) {
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, UnknownForemanBinding> getInflater() {
            return UnknownProfileBindingInflater.INSTANCE;
        }

        @Override
        public Class<UnknownProfileItem> getModelClass() {
            return UnknownProfileItem.class;
        }

        @Override
        public void bind(RootViewProvider viewBinding, ForemanItemData itemData, Object payload,
                LifecycleHolder lifecycleOwner, boolean isInitialBind) {
            UnknownForemanBinding binding = (UnknownForemanBinding) viewBinding;
            UnknownProfileItem item = (UnknownProfileItem) itemData;
            // A payload of another type fails this cast; null passes it and reaches
            // ItemClickAction.
            ItemClickListener clickListener = (ItemClickListener) payload;
            Intrinsics.checkNotNullParameter(binding, "<this>");
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            boolean selected = item.isSelected;
            // Holds 0 throughout bind; it is the only id the divider uses besides listItemText.
            int parentId = 0;
            // VISIBLE is 0 and INVISIBLE is 4; an unselected icon stays invisible but keeps its
            // space in the row.
            if (selected) {
                binding.listItemIcon.setImageResource(com.eltara.k.customer.standalone.R.drawable.ic_eye);
                binding.listItemIcon.setVisibility(0);
            } else {
                binding.listItemIcon.setVisibility(4);
            }
            TextView badge = binding.badge;
            badge.setSelected(item.isSelected);
            // Hidden badges use GONE (8), so unlike the icon they take up no space.
            badge.setVisibility(item.showBadge ? 0 : 8);
            badge.setText(item.badgeCounter);
            View digitalBadge = binding.digitalBadge;
            digitalBadge.setSelected(item.isSelected);
            digitalBadge.setVisibility(item.showDigitalBadge ? 0 : 8);
            // Anchor the divider to the text, or to the parent for the last item
            androidx.constraintlayout.widget.b constraintSet = new androidx.constraintlayout.widget.b();
            constraintSet.d(binding.root);
            constraintSet.e(R.id.divider, 6,
                    !item.isLast ? com.eltara.k.customer.standalone.R.id.listItemText : parentId, 6);
            constraintSet.a(binding.root);
            ConstraintLayout root = binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "root");
            // Every bind sets a new click handler on the root that wraps the current payload
            // listener.
            ExtensionKt.setOnClick(root, new ItemClickAction(clickListener));
        }
    }
}
