/*
 * Models one jobsite field entry on the order summary list and builds its view. A FieldRow carries
 * the formatted text and a missing-value flag. FACTORY accepts only FieldRow items, supplies the
 * summary jobsite field layout and creates JobsiteFieldViewHolder, which writes both values into
 * the row and sends clicks to the presenter. Identity checks compare only the label, while equals
 * and hashCode also include the flag.
 */
package com.instabug.library;

import android.view.View;
import android.widget.TextView;

import com.eltara.k.customer.standalone.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * List row for one jobsite field on the order summary; the label is the whole "field with value"
 * text, and showValueMissing flags it for highlighting.
 */
public final class FieldRow implements Item2, SummaryItem {

    public final String label;
    public final boolean showValueMissing;

    /**
     * One shared factory serves every row. Its constructor ignores the null marker argument.
     */
    public static final JobsiteFieldFactory FACTORY = new JobsiteFieldFactory(null);

    public FieldRow(String jobsiteFieldWithValue, boolean showJobsiteFieldValueMissing) {
        Intrinsics.checkNotNullParameter(jobsiteFieldWithValue, "jobsiteFieldWithValue");
        this.label = jobsiteFieldWithValue;
        this.showValueMissing = showJobsiteFieldValueMissing;
    }

    @Override
    public boolean isEqualTo(ListItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Rows count as the same item when labels match, so a change only in showValueMissing is
        // treated as a content change of that row, not a new row.
        if (other instanceof FieldRow) {
            FieldRow fieldRow = (FieldRow) other;
            if (Intrinsics.areEqual(fieldRow.label, this.label)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean matches(Item2 other) {
        Intrinsics.checkNotNullParameter(other, "other");
        if (other instanceof FieldRow) {
            FieldRow fieldRow = (FieldRow) other;
            if (Intrinsics.areEqual(fieldRow.label, this.label)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FieldRow)) {
            return false;
        }
        FieldRow that = (FieldRow) other;
        if (!Intrinsics.areEqual(this.label, that.label)) {
            return false;
        }
        // Two rows with equal labels but different flags are the same item yet not equal. A list
        // diff therefore sees a content change rather than a new row.
        return this.showValueMissing == that.showValueMissing;
    }

    @Override
    public int hashCode() {
        // Label hash times 31, plus 1 when showValueMissing is set; e.g. a label hashing to 10
        // gives 310 or 311.
        int i = this.label.hashCode() * 31;
        int z = this.showValueMissing ? 1 : 0;
        // z is already 0 or 1, so this adds exactly z.
        return i + (z != 0 ? 1 : z);
    }

    @Override
    public String toString() {
        // The text uses the constructor parameter names, not the field names label and
        // showValueMissing.
        StringBuilder sb = new StringBuilder("JobsiteField(jobsiteFieldWithValue=");
        sb.append(this.label);
        sb.append(", showJobsiteFieldValueMissing=");
        return sb.append(this.showValueMissing).append(')').toString();
    }

    @Override
    public SummaryAction getViewType() {
        // Every FieldRow returns the same EditCustomFields singleton, whatever its label or flag.
        return SummaryAction.EditCustomFields.INSTANCE;
    }

    /**
     * Builds view holders for FieldRow items using the jobsite field summary layout.
     */
    public static final class JobsiteFieldFactory implements ItemFactory<FieldRow, CreateOrderSummaryPresenter> {
        public JobsiteFieldFactory(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @Override
        public int getLayoutRes() {
            return R.layout.view_holder_summary_jobsite_field;
        }

        @Override
        public boolean canBind(Item2 item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // Binding is decided by type alone. Any FieldRow is accepted, whatever its label.
            return item instanceof FieldRow;
        }

        @Override
        public ItemViewHolder<FieldRow, CreateOrderSummaryPresenter> createViewHolder(View view) {
            Intrinsics.checkNotNullParameter(view, "itemView");
            return new JobsiteFieldViewHolder(view);
        }

        public static final class JobsiteFieldViewHolder extends ItemViewHolder<FieldRow, CreateOrderSummaryPresenter> {
            public static final int DEFAULT_FLAGS = 0;

            public final View itemView;

            public JobsiteFieldViewHolder(View view) {
                super(view);
                this.itemView = view;
            }

            @Override
            public void bind(FieldRow item, CreateOrderSummaryPresenter presenter, boolean z) {
                Intrinsics.checkNotNullParameter(item, "item");
                View view = this.itemView;
                ((TextView) view.findViewById(R.id.jobsiteFieldBullet)).setActivated(item.showValueMissing);
                ((TextView) view.findViewById(R.id.jobsiteFieldAndValue)).setText(item.label);
                ((TextView) view.findViewById(R.id.jobsiteFieldAndValue)).setActivated(item.showValueMissing);
                // Each bind sets a new listener that replaces the previous one, so a recycled view
                // always reports the item it currently shows.
                view.setOnClickListener(new ItemClickListener(presenter, item));
            }
        }
    }
}
