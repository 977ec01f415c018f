/*
 * Holds the data for one contact row in a list, and its companion factory inflates and fills that
 * row's views. The factory supplies ContactItemInflater as its inflater and reports
 * ContactListItem as its model class. Its bind copies name, phone number, action text, color and
 * font into the binding and wires a click on the row root. matches compares rows by phone number
 * only, while equals and hashCode cover every field.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function3;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltara.k.common.app.ExtensionKt;
import androidx.viewbinding.ViewBinding;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

public final class ContactListItem implements ListItem {
    /**
     * Text shown in the action view; it must be non-null.
     */
    public final String actionText;

    /**
     * Color resource id passed to ResourcesCompat.getColor when the row is bound.
     */
    public final int actionTextColorResId;

    /**
     * Font resource id passed to ResourcesCompat.getFont when the row is bound.
     */
    public final int actionTextFontResId;
    public final UserConfigState contact;

    public final String id;
    /**
     * When true, the divider gets a start margin of 0 instead of the margin dimension.
     */
    public final boolean isLast;
    public final String name;
    public final String phoneNumber;
    public static final ContactItemFactory Companion = new ContactItemFactory(null);

    /**
     * id, phoneNumber and actionText are checked for null; the other arguments are stored without
     * checks, and name may be null because setText accepts it.
     */
    public ContactListItem(String str, UserConfigState userConfigState, String str2, String str3, int i, int i2, String str4, boolean z) {
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(str3, "phoneNumber");
        Intrinsics.checkNotNullParameter(str4, "actionText");
        this.id = str;
        this.contact = userConfigState;
        this.name = str2;
        this.phoneNumber = str3;
        this.actionTextColorResId = i;
        this.actionTextFontResId = i2;
        this.actionText = str4;
        this.isLast = z;
    }

    /**
     * ViewBinder for this row type: pairs the inflater with the model class and fills a binding
     * from an item.
     */
    public static final class ContactItemFactory implements ViewBinder {
        public ContactItemFactory(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, AddUserContactBinding> getInflater() {
            return ContactItemInflater.INSTANCE;
        }

        @Override
        public Class<ContactListItem> getModelClass() {
            return ContactListItem.class;
        }

        @Override
        public void bind(ViewBinding itemBinding, ListItem matchable, Object obj, LifecycleOwner lifecycleOwner, boolean z) {
            // The casts require the binding made by getInflater, a ContactListItem, and a
            // ContactsPresenterContract passed as obj; other types throw ClassCastException.
            AddUserContactBinding binding = (AddUserContactBinding) itemBinding;
            ContactListItem contactListItem = (ContactListItem) matchable;
            ContactsPresenterContract contactsPresenterContract = (ContactsPresenterContract) obj;
            Intrinsics.checkNotNullParameter(binding, "<this>");
            Intrinsics.checkNotNullParameter(contactListItem, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            binding.name.setText(contactListItem.name);
            binding.phoneNumber.setText(contactListItem.phoneNumber);
            // The divider's start margin is 0 for the last row and the margin dimension for every
            // other row, which requires the divider's layout params to be MarginLayoutParams.
            View view = binding.divider;
            Intrinsics.checkNotNullExpressionValue(view, "divider");
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMarginStart(contactListItem.isLast ? 0 : view.getResources().getDimensionPixelSize(com.eltara.k.customer.standalone.R.dimen.margin));
            TextView textView = binding.action;
            Intrinsics.checkNotNullExpressionValue(textView, "action");
            String str = contactListItem.actionText;
            // The int resource ids are boxed here, so neither value can be null and both the color
            // and the font are always applied.
            Number number = contactListItem.actionTextColorResId;
            Integer num = contactListItem.actionTextFontResId;
            Intrinsics.checkNotNullParameter(textView, "<this>");
            textView.setText(str);
            if (number != null) {
                int intValue = number.intValue();
                textView.setTextColor(ResourcesCompat.getColor(textView.getResources(), intValue, null));
            }
            if (num != null) {
                num.intValue();
                textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), num.intValue()));
            }
            ConstraintLayout constraintLayout = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "root");
            // A click anywhere on the row root runs a SessionCloseAction built from the presenter
            // and this item.
            ExtensionKt.setOnClick(constraintLayout, new SessionCloseAction(contactsPresenterContract, contactListItem));
        }
    }

    @Override
    public boolean matches(ListItem matchable) {
        Intrinsics.checkNotNullParameter(matchable, "other");
        return (matchable instanceof ContactListItem) && Intrinsics.areEqual(((ContactListItem) matchable).phoneNumber, this.phoneNumber);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactListItem)) {
            return false;
        }
        ContactListItem contactListItem = (ContactListItem) obj;
        return Intrinsics.areEqual(this.id, contactListItem.id) && Intrinsics.areEqual(this.contact, contactListItem.contact) && Intrinsics.areEqual(this.name, contactListItem.name) && Intrinsics.areEqual(this.phoneNumber, contactListItem.phoneNumber) && this.actionTextColorResId == contactListItem.actionTextColorResId && this.actionTextFontResId == contactListItem.actionTextFontResId && Intrinsics.areEqual(this.actionText, contactListItem.actionText) && this.isLast == contactListItem.isLast;
    }

    @Override
    public int hashCode() {
        int hashCode = ((this.id.hashCode() * 31) + this.contact.hashCode()) * 31;
        int nameHash = HashUtils.combine(this.name, hashCode, 31);
        int hashCode2 = ((HashUtils.combine(this.phoneNumber, nameHash, 31) + this.actionTextColorResId) * 31 + this.actionTextFontResId) * 31;
        int a = HashUtils.combine(this.actionText, hashCode2, 31);
        int i2 = this.isLast ? 1 : 0;
        // The conditional reduces to adding 1 when isLast is true and 0 otherwise.
        return a + (i2 != 0 ? 1 : i2);
    }

    @Override
    public String toString() {
        return new StringBuilder("ContactListItem(id=").append(this.id).append(", contact=").append(this.contact).append(", name=").append(this.name)
                .append(", phoneNumber=").append(this.phoneNumber).append(", actionTextColorResId=").append(this.actionTextColorResId)
                .append(", actionTextFontResId=").append(this.actionTextFontResId).append(", actionText=").append(this.actionText).append(", isLast=").append(this.isLast).append(')').toString();
    }
}
