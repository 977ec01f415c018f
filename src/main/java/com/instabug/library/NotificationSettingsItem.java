/*
 * Describes one notification-setting row in a list and binds it to a row view holding a title, an
 * optional sub text, a toggle switch and a divider. The item carries the setting, string resource
 * ids and a last-row flag. The nested view holder reads these in updateViews to fill the texts,
 * set the switch from the setting's boolean and attach a change listener built from the item and
 * the callback. Equality over all four fields lets a list tell changed rows apart, while
 * isSameTypeAs matches rows only by the setting's runtime class.
 */
package com.instabug.library;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.eltara.k.common.app.ExtensionKt;
import kotlin.jvm.internal.Intrinsics;
import com.eltara.k.customer.standalone.R;

public final class NotificationSettingsItem implements NotificationListItem {
    /**
     * Source of the toggle state: its getAction() boolean becomes the switch's checked value on
     * every bind.
     */
    public final NotificationSetting action;
    public final int textResId;
    public final Integer subTextResId;
    /**
     * Not final, so the last-row flag can be changed after construction; it drives only the
     * divider's start constraint.
     */
    public boolean isLast;

    /**
     * With mask 0 the passed values are kept; mask 4 forces subTextResId to null, mask 8 forces
     * isLast to false, and mask 12 does both.
     */
    public NotificationSettingsItem(NotificationSetting action, int textResId, Integer subTextResId, boolean isLast, int mask) {
        // bits 4 and 8 of mask select the defaults for subTextResId and isLast
        if ((mask & 4) != 0) {
            subTextResId = null;
        }
        boolean last = (mask & 8) == 0 ? isLast : false;
        this.action = action;
        this.textResId = textResId;
        this.subTextResId = subTextResId;
        this.isLast = last;
    }

    public static final class NotificationSettingsViewHolder extends BaseViewHolder {
        public static final int VIEW_TYPE = 0;

        public NotificationSettingsViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(ListItem listItem, ItemActionCallback itemActionCallback) {
            NotificationSettingsItem item = (NotificationSettingsItem) listItem;
            Intrinsics.checkNotNullParameter(item, "item");
            updateViews(item, itemActionCallback);
            this.itemView.setOnClickListener(new RowClickListener(this));
        }

        @Override
        public void bindPayload(ListItem listItem, ItemActionCallback itemActionCallback) {
            updateViews((NotificationSettingsItem) listItem, itemActionCallback);
        }

        /**
         * Each view is looked up by id and skipped when absent, so a layout lacking any of them
         * still binds the rest.
         */
        public void updateViews(NotificationSettingsItem item, ItemActionCallback<NotificationSettingsItem> itemActionCallback) {
            Intrinsics.checkNotNullParameter(item, "item");
            TextView title = (TextView) this.itemView.findViewById(R.id.title);
            if (title != null) {
                title.setText(item.textResId);
            }
            Number num = item.subTextResId;
            // A non-null sub text id shows the view and sets its text; the null branch hides and
            // clears it, so a reused row never keeps an earlier row's sub text.
            if (num != null) {
                int intValue = num.intValue();
                TextView textView = (TextView) this.itemView.findViewById(com.eltara.k.customer.standalone.R.id.subText);
                if (textView != null) {
                    ExtensionKt.setVisible(textView, true);
                }
                TextView textView2 = (TextView) this.itemView.findViewById(com.eltara.k.customer.standalone.R.id.subText);
                if (textView2 != null) {
                    textView2.setText(intValue);
                }
            }
            if (num == null) {
                TextView textView3 = (TextView) this.itemView.findViewById(com.eltara.k.customer.standalone.R.id.subText);
                if (textView3 != null) {
                    ExtensionKt.setVisible(textView3, false);
                }
                TextView textView4 = (TextView) this.itemView.findViewById(com.eltara.k.customer.standalone.R.id.subText);
                if (textView4 != null) {
                    textView4.setText((CharSequence) null);
                }
            }
            // The old listener is removed before setChecked, because setChecked fires the listener
            // and would report the new value through the previous item's callback.
            Switch toggle = (Switch) this.itemView.findViewById(com.eltara.k.customer.standalone.R.id.toggle);
            if (toggle != null) {
                toggle.setOnCheckedChangeListener(null);
            }
            Switch toggle2 = (Switch) this.itemView.findViewById(com.eltara.k.customer.standalone.R.id.toggle);
            if (toggle2 != null) {
                toggle2.setChecked(item.action.getAction());
            }
            Switch toggle3 = (Switch) this.itemView.findViewById(com.eltara.k.customer.standalone.R.id.toggle);
            if (toggle3 != null) {
                toggle3.setOnCheckedChangeListener(new ToggleCheckedListener(item, itemActionCallback));
            }
            // the last row's divider starts at the parent, the others align with the title
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone((ConstraintLayout) this.itemView);
            // Side 6 is ConstraintSet.START and 0 is ConstraintSet.PARENT_ID.
            constraintSet.connect(R.id.divider, 6, item.isLast ? 0 : R.id.title, 6);
            constraintSet.applyTo((ConstraintLayout) this.itemView);
        }
    }

    @Override
    public NotificationSetting getAction() {
        return this.action;
    }

    @Override
    public boolean isSameTypeAs(ListItem listItem) {
        ListItem other = listItem;
        Intrinsics.checkNotNullParameter(other, "other");
        return other instanceof NotificationSettingsItem && Intrinsics.areEqual(((NotificationSettingsItem) other).action.getClass(), this.action.getClass());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NotificationSettingsItem) {
            NotificationSettingsItem notificationSettingsItem = (NotificationSettingsItem) obj;
            return Intrinsics.areEqual(this.action, notificationSettingsItem.action) && this.textResId == notificationSettingsItem.textResId && Intrinsics.areEqual(this.subTextResId, notificationSettingsItem.subTextResId) && this.isLast == notificationSettingsItem.isLast;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = ((this.action.hashCode() * 31) + this.textResId) * 31;
        Integer num = this.subTextResId;
        int hashCode = (result + (num == null ? 0 : num.hashCode())) * 31;
        boolean last = this.isLast;
        if (last) {
            last = true;
        }
        return hashCode + (last ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("NotificationSettingsItem(action=");
        builder.append(this.action);
        builder.append(", textResId=");
        builder.append(this.textResId);
        builder.append(", subTextResId=");
        builder.append(this.subTextResId);
        builder.append(", isLast=");
        builder.append(this.isLast);
        builder.append(')');
        return builder.toString();
    }
}
