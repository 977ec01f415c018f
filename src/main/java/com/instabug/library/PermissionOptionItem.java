/*
 * Models one selectable permission row and binds it to its view. PermissionItemFactory ties the
 * model class to PermissionBindingInflater. Its bind shows the check icon only on the selected
 * row, sets the text, removes the divider indent on the last row and routes clicks to a
 * PermissionClickAction that carries the contract. matches compares only the option, by reference,
 * while equals and hashCode also cover the text and both flags.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function3;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.customer.add.config.UserConfigOption;
import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

public final class PermissionOptionItem implements ListItem {

    /**
     * Single shared factory; its constructor argument is ignored, so null is passed.
     */
    public static final PermissionItemFactory factory = new PermissionItemFactory(null);

    public final UserConfigOption userConfigPermission;
    public final String permission;
    public final boolean isSelected;
    public final boolean isLast;

    public static final class PermissionItemFactory implements ViewBinder {
        public PermissionItemFactory(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @Override
        public Class<PermissionOptionItem> getModelClass() {
            return PermissionOptionItem.class;
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderUserConfigPermissionBinding> getInflater() {
            return PermissionBindingInflater.INSTANCE;
        }

        @Override
        public void bind(ViewBinding itemBinding, ListItem item, Object contract, LifecycleOwner lifecycleOwner, boolean flag) {
            ViewHolderUserConfigPermissionBinding viewBinding = (ViewHolderUserConfigPermissionBinding) itemBinding;
            PermissionOptionItem model = (PermissionOptionItem) item;
            UserConfigContract userConfigContract = (UserConfigContract) contract;
            Intrinsics.checkNotNullParameter(viewBinding, "<this>");
            Intrinsics.checkNotNullParameter(model, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            ImageView listItemIcon = viewBinding.listItemIcon;
            Intrinsics.checkNotNullExpressionValue(listItemIcon, "listItemIcon");
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so an unselected row keeps the icon's
            // space and its text does not shift.
            listItemIcon.setVisibility(model.isSelected ? 0 : 4);
            viewBinding.permission.setText(model.permission);
            View divider = viewBinding.divider;
            Intrinsics.checkNotNullExpressionValue(divider, "divider");
            ((ViewGroup.MarginLayoutParams) divider.getLayoutParams()).setMarginStart(model.isLast ? 0 : divider.getResources().getDimensionPixelSize(com.eltara.k.customer.standalone.R.dimen.marginLarge));
            ConstraintLayout root = viewBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "root");
            // Each bind replaces the click handler, so a recycled view acts on the model it was
            // last bound to.
            ExtensionKt.setOnClick(root, new PermissionClickAction(userConfigContract, model));
        }
    }

    /**
     * Only permission is null-checked; hashCode calls userConfigPermission.hashCode(), so it needs
     * a non-null option.
     */
    public PermissionOptionItem(UserConfigOption userConfigPermission, String permission, boolean isSelected, boolean isLast) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        this.userConfigPermission = userConfigPermission;
        this.permission = permission;
        this.isSelected = isSelected;
        this.isLast = isLast;
    }

    @Override
    public boolean matches(ListItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Identity of the option alone decides a match, so rows with changed text or flags still
        // match.
        return (other instanceof PermissionOptionItem) && ((PermissionOptionItem) other).userConfigPermission == this.userConfigPermission;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionOptionItem)) {
            return false;
        }
        PermissionOptionItem permissionOptionItem = (PermissionOptionItem) obj;
        return this.userConfigPermission == permissionOptionItem.userConfigPermission && Intrinsics.areEqual(this.permission, permissionOptionItem.permission) && this.isSelected == permissionOptionItem.isSelected && this.isLast == permissionOptionItem.isLast;
    }

    @Override
    public int hashCode() {
        // Folds in the option hash times 31, the text through HashUtils.combine, then isSelected
        // and isLast with a multiply by 31 between them, covering the same fields that equals
        // compares.
        return (this.isLast ? 1 : 0) + (((this.isSelected ? 1 : 0) + HashUtils.combine(this.permission, this.userConfigPermission.hashCode() * 31, 31)) * 31);
    }

    @Override
    public String toString() {
        // The label differs from the class name, so logged output shows
        // UserConfigPermissionTypeListItem.
        StringBuilder builder = new StringBuilder("UserConfigPermissionTypeListItem(userConfigPermission=");
        builder.append(this.userConfigPermission);
        builder.append(", permission=");
        builder.append(this.permission);
        builder.append(", isSelected=");
        builder.append(this.isSelected);
        builder.append(", isLast=");
        return builder.append(this.isLast).append(')').toString();
    }
}
