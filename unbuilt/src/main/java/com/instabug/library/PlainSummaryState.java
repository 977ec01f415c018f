/*
 * PlainSummaryState is an immutable value holding one order-summary row, with equality and hashing
 * over all ten fields, and LogisticsViewHolder writes such a value into a row view. bind fills the
 * views and attaches the row click listener, while bindPayload only refreshes the views through
 * the same bindFields path. A tap on the date header does not change the bound item; it sends the
 * callback a copy whose action is EditCalendar. isLast is the one flag that changes layout: it
 * picks the background drawable and hides the divider on the final row.
 */
package com.instabug.library;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.standalone.R;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

/**
 * Order-summary row; isLast controls the background and the divider.
 */
public final class PlainSummaryState implements SummaryItem {
    /**
     * Shown as the date header button text; hashCode requires it to be non-null.
     */
    public final String date;
    public final int orderState;
    /**
     * Passed to setImageResource, so it must be a drawable resource id.
     */
    public final int orderStateIcon;
    /**
     * A color resource id, resolved against the status view's context when bound, not a packed
     * color value.
     */
    public final int orderStateColor;
    /**
     * Like date, hashCode dereferences it, so it must be non-null.
     */
    public final String orderReference;
    /**
     * address, jobSite and purchaseOrder may be null; hashCode maps a null to 0 and equals treats
     * two nulls as equal.
     */
    public final String address;
    public final String jobSite;
    public final String purchaseOrder;
    /**
     * Drives both the background choice and divider visibility in bindFields.
     */
    public final boolean isLast;
    /**
     * Returned by getAction; the copy emitted from a date header tap carries EditCalendar here.
     */
    public final SummaryAction action;

    /**
     * Stores each argument unchecked, so a null date or orderReference is only caught when
     * hashCode runs.
     */
    public PlainSummaryState(String date, int orderState, int orderStateIcon, int orderStateColor, String orderReference, String address, String jobSite, String purchaseOrder, boolean isLast, SummaryAction action) {
        super();
        this.date = date;
        this.orderState = orderState;
        this.orderStateIcon = orderStateIcon;
        this.orderStateColor = orderStateColor;
        this.orderReference = orderReference;
        this.address = address;
        this.jobSite = jobSite;
        this.purchaseOrder = purchaseOrder;
        this.isLast = isLast;
        this.action = action;
    }

    @Override
    public boolean isSameItemType(ListItem o) {
        // Any PlainSummaryState counts as the same item type, whatever its contents.
        return o instanceof PlainSummaryState;
    }

    /**
     * Every field takes part, including isLast and action, so the EditCalendar copy made on a
     * header tap never equals the row it came from.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PlainSummaryState)) {
            return false;
        } else {
            PlainSummaryState logistics = (PlainSummaryState) o;
            if (!Intrinsics.areEqual(date, logistics.date)) {
                return false;
            } else if (orderState != logistics.orderState) {
                return false;
            } else if (orderStateIcon != logistics.orderStateIcon) {
                return false;
            } else if (orderStateColor != logistics.orderStateColor) {
                return false;
            } else if (!Intrinsics.areEqual(orderReference, logistics.orderReference)) {
                return false;
            } else if (!Intrinsics.areEqual(address, logistics.address)) {
                return false;
            } else if (!Intrinsics.areEqual(jobSite, logistics.jobSite)) {
                return false;
            } else if (!Intrinsics.areEqual(purchaseOrder, logistics.purchaseOrder)) {
                return false;
            } else if (isLast != logistics.isLast) {
                return false;
            } else if (!Intrinsics.areEqual(action, logistics.action)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and int overflow wraps silently.
     * Example: flipping only isLast from false to true adds 1 before the final step, result * 31 +
     * actionHash, so the hash rises by exactly 31 (modulo 2^32).
     */
    @Override
    public int hashCode() {
        // date and orderReference are dereferenced without null checks here, so a null value
        // throws, whereas equals accepts null.
        int result = date.hashCode();
        int partial = (result * 31 + orderState) * 31 + orderStateIcon;
        result = (partial * 31 + orderStateColor) * 31 + orderReference.hashCode();
        // Unlike date and orderReference, these three fields are null-tolerant and contribute 0
        // when absent.
        partial = address == null ? 0 : address.hashCode();
        result = (result * 31 + partial) * 31;
        partial = jobSite == null ? 0 : jobSite.hashCode();
        result = (result + partial) * 31;
        partial = purchaseOrder == null ? 0 : purchaseOrder.hashCode();
        result = (result + partial) * 31 + (this.isLast ? 1 : 0);
        SummaryAction action = this.action;
        int actionHash;
        if (action == null) {
            actionHash = 0;
        } else {
            actionHash = action.hashCode();
        }

        return result * 31 + actionHash;
    }

    /**
     * Prints every field in declaration order, so two equal values print the same text.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The label says EditOrderLogistics, not PlainSummaryState.
        stringBuilder
                .append("EditOrderLogistics(date=")
                .append(date)
                .append(", orderState=")
                .append(orderState)
                .append(", orderStateIcon=")
                .append(orderStateIcon)
                .append(", orderStateColor=")
                .append(orderStateColor)
                .append(", orderReference=")
                .append(orderReference)
                .append(", address=")
                .append(address)
                .append(", jobSite=")
                .append(jobSite)
                .append(", purchaseOrder=")
                .append(purchaseOrder)
                .append(", isLast=")
                .append(isLast)
                .append(", action=")
                .append(action)
                .append(')');
        return stringBuilder.toString();
    }

    @Override
    public SummaryAction getAction() {
        return action;
    }

    /**
     * Binds a PlainSummaryState to its row view.
     */
    public static final class LogisticsViewHolder extends BaseViewHolder {

        /**
         * Holds 0, used by bindFields as the divider visibility for non-last rows.
         */
        public static final int zeroValue = 0;

        public LogisticsViewHolder(View view) {
            super(view);
        }


        /**
         * The cast throws ClassCastException if the adapter hands this holder any other ListItem
         * type.
         */
        @Override
        public void bind(ListItem listItem, ItemActionCallback listener) {
            PlainSummaryState item = (PlainSummaryState) listItem;
            // Runs after the cast, so a null listItem passes the cast and is rejected here by the
            // Kotlin null check.
            Intrinsics.checkNotNullParameter(item, "item");
            bindFields(item, listener);
            final View itemView = this.itemView;
            // Only bind attaches the row click listener; bindPayload updates the fields alone.
            itemView.setOnClickListener(new ItemClickListener(listener, item, this));
        }


        /**
         * Attaches no click listener, so the one set by an earlier bind stays in place and still
         * refers to the item it was given then.
         */
        @Override
        public void bindPayload(ListItem listItem, ItemActionCallback listener) {
            PlainSummaryState item = (PlainSummaryState) listItem;
            this.bindFields(item, listener);
        }

        /**
         * listener may be null; the header click handler checks it on each tap, not at bind time.
         */
        public void bindFields(PlainSummaryState item, ItemActionCallback<PlainSummaryState> listener) {
            Intrinsics.checkNotNullParameter(item, "item");
            final View itemView = this.itemView;
            // Each view lookup is null-checked, so layouts without some of these views still bind.
            final Button button = (MaterialButton) itemView.findViewById(R.id.dayHeader);
            if (button != null) {
                button.setText(item.date);
                // A tap on the date header emits a copy of the item with its action replaced by
                // EditCalendar.
                ExtensionKt.setOnClick(button, new Function0() {
                    @Override
                    public Object invoke() {
                        // With no listener the tap is swallowed and only Unit is returned.
                        ItemActionCallback<PlainSummaryState> listener2 = listener;
                        if (listener2 != null) {
                            // Every field except action is copied unchanged, so the emitted value
                            // differs from item only in its action.
                            final PlainSummaryState item2 = item;
                            final SummaryAction.EditCalendar editCalendar = SummaryAction.EditCalendar.INSTANCE;
                            final String date = item2.date;
                            final int orderState = item2.orderState;
                            final int orderStateIcon = item2.orderStateIcon;
                            final int orderStateColor = item2.orderStateColor;
                            final String orderReference = item2.orderReference;
                            final String address = item2.address;
                            final String jobSite = item2.jobSite;
                            final String purchaseOrder = item2.purchaseOrder;
                            final boolean isLast = item2.isLast;
                            listener2.onItemAction(new PlainSummaryState(date, orderState, orderStateIcon, orderStateColor, orderReference, address, jobSite, purchaseOrder, isLast, editCalendar));
                        }

                        // Function0 must return a value; Unit.INSTANCE stands for no result.
                        return Unit.INSTANCE;
                    }
                });
            }

            TextView orderReferenceView = (TextView) itemView.findViewById(R.id.orderReference);
            if (orderReferenceView != null) {
                orderReferenceView.setText(item.orderReference);
            }

            TextView addressView = (TextView) itemView.findViewById(R.id.address);
            if (addressView != null) {
                addressView.setText(item.address);
            }

            TextView jobSiteView = (TextView) itemView.findViewById(R.id.jobsite);
            if (jobSiteView != null) {
                jobSiteView.setText(item.jobSite);
            }

            TextView purchaseOrderView = (TextView) itemView.findViewById(R.id.purchaseOrder);
            if (purchaseOrderView != null) {
                // purchaseOrder is set through TextStyler.setText instead of TextView.setText,
                // unlike the other text fields.
                TextStyler.setText(purchaseOrderView, item.purchaseOrder);
            }

            // The last row also gets a bottom edge.
            itemView.setBackgroundResource(
                    item.isLast ? R.drawable.summary_logistics_top_and_bottom : R.drawable.summary_logistics_top
            );

            ImageView statusIconView = (ImageView) itemView.findViewById(R.id.statusIcon);
            if (statusIconView != null) {
                statusIconView.setImageResource(item.orderStateIcon);
            }

            TextView statusView = (TextView) itemView.findViewById(R.id.status);
            if (statusView != null) {
                // orderState is passed to setText(int), so it must be a string resource id.
                statusView.setText(item.orderState);
                // The color is looked up again on every bind, so the row follows the context's
                // current resources.
                statusView.setTextColor(ContextCompatUtils.getColor(statusView.getContext(), item.orderStateColor));
            }

            // The divider id comes from com.instabug.library.R, while every other id here comes
            // from the imported standalone R class.
            View dividerView = itemView.findViewById(com.instabug.library.R.id.divider);
            if (dividerView != null) {
                // zeroValue is 0, which equals View.VISIBLE, so every row except the last shows a
                // divider.
                dividerView.setVisibility(!item.isLast ? zeroValue : View.GONE);
            }
        }
    }
}
