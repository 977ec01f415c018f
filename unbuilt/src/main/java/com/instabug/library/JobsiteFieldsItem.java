/*
 * Models the jobsite custom-fields section of a summary list and binds it to a row view. The item
 * carries the field rows plus two visibility flags. The nested view holder shows or hides the
 * empty label and the edit link from those flags, fills a nested recycler with the rows, and
 * forwards a click on the whole row to the callback through ClickCallback.
 */
package com.instabug.library;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.lists.NoTouchRecyclerView;
import com.eltara.k.customer.standalone.R;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class JobsiteFieldsItem implements SummaryItem {

    public final List<JobsiteFieldListItem> jobsiteFieldListItems;

    public final boolean isNoJobsiteFieldsVisible;

    public final boolean isEditable;

    public JobsiteFieldsItem(List<? extends JobsiteFieldListItem> jobsiteFieldListItems, boolean isNoJobsiteFieldsVisible, boolean isEditable) {
        // The unchecked cast only narrows the generic type; the list passed in is kept as is, not
        // copied.
        this.jobsiteFieldListItems = (List<JobsiteFieldListItem>) jobsiteFieldListItems;
        this.isNoJobsiteFieldsVisible = isNoJobsiteFieldsVisible;
        this.isEditable = isEditable;
    }

    @Override
    public SummaryAction getItemType() {
        return SummaryAction.EditCustomFields.INSTANCE;
    }

    @Override
    public boolean isSameItem(ListItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Identity uses only the field list, unlike equals. An item whose flags change but whose
        // list stays equal therefore counts as the same item with different contents.
        return other instanceof JobsiteFieldsItem && Intrinsics.areEqual(((JobsiteFieldsItem) other).jobsiteFieldListItems, jobsiteFieldListItems);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JobsiteFieldsItem)) return false;

        JobsiteFieldsItem that = (JobsiteFieldsItem) o;

        if (!Intrinsics.areEqual(jobsiteFieldListItems, that.jobsiteFieldListItems)) return false;
        if (isNoJobsiteFieldsVisible != that.isNoJobsiteFieldsVisible) return false;
        return isEditable == that.isEditable;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, so equal items hash alike. For
        // example, with both flags true and list hash h, the result is (h*31+1)*31+1.
        int result = jobsiteFieldListItems.hashCode();
        result = 31 * result + (isNoJobsiteFieldsVisible ? 1 : 0);
        result = 31 * result + (isEditable ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "JobsiteFields(" +
                "jobsiteFieldListItems=" + jobsiteFieldListItems + ", " +
                "isNoJobsiteFieldsVisible=" + isNoJobsiteFieldsVisible + ", " +
                "isEditable=" + isEditable + ")";
    }

    public static final class JobsiteFieldsViewHolder extends BaseViewHolder {

        public JobsiteFieldsViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(ListItem listItem, ItemActionCallback callback) {
            // The cast runs before the null check, so a wrong item type fails with
            // ClassCastException.
            JobsiteFieldsItem item = (JobsiteFieldsItem) listItem;
            Intrinsics.checkNotNullParameter(item, "item");
            bindJobsiteFields(item, callback);
        }

        @Override
        public void bindContent(ListItem listItem, ItemActionCallback callback) {
            // Takes the same path as bind, but without the null check.
            bindJobsiteFields((JobsiteFieldsItem) listItem, callback);
        }

        public void bindJobsiteFields(
                JobsiteFieldsItem item,
                ItemActionCallback<JobsiteFieldsItem> callback
        ) {
            Intrinsics.checkNotNullParameter(item, "item");

            View group = itemView;
            Intrinsics.checkNotNullExpressionValue(group, "");

            // Each bind installs a fresh listener holding this item, so a recycled view reports
            // the item it currently shows.
            final ClickCallback clickCallback = new ClickCallback(callback, item);
            ExtensionKt.setOnClick(group, clickCallback);

            TextView noJobsiteFields =
                    group.findViewById(R.id.noJobsiteCustomFields);
            // Each view is looked up by id and skipped when absent, so a layout lacking a part
            // still binds.
            if (noJobsiteFields != null) {
                noJobsiteFields.setVisibility(
                        item.isNoJobsiteFieldsVisible ? View.VISIBLE : View.GONE
                );
            }

            NoTouchRecyclerView rv = group.findViewById(R.id.jobsiteFieldsLayout);
            if (rv != null) {
                RecyclerView.Adapter adapter = rv.getAdapter();
                // An adapter left from an earlier bind is reused and only given the new rows. The
                // adapter and layout manager are created only the first time.
                if (adapter instanceof CommonListAdapter) {
                    // the last argument marks the second parameter as defaulted
                    CommonListAdapter.updateItemsWithDefaults((CommonListAdapter) adapter, item.jobsiteFieldListItems, false, 2);
                } else {
                    rv.setAdapter(new CommonListAdapter<>(item.jobsiteFieldListItems, callback, FieldRow.INSTANCE, ErrorRow.INSTANCE));
                    rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
                }
            }

            TextView edit = group.findViewById(R.id.editJobsiteFields);
            if (edit != null) {
                edit.setVisibility(item.isEditable ? View.VISIBLE : View.GONE);
            }
        }

        /**
         * Zero-argument function passed to setOnClick; super(0) declares that arity.
         */
        public static final class ClickCallback extends Lambda implements Function0 {
            public final ItemActionCallback<JobsiteFieldsItem> callback;

            public final JobsiteFieldsItem item;

            public ClickCallback(
                    ItemActionCallback<JobsiteFieldsItem> callback,
                    JobsiteFieldsItem item
            ) {
                super(0);
                this.callback = callback;
                this.item = item;
            }

            @Override
            public Object invoke() {
                final ItemActionCallback<JobsiteFieldsItem> itemActionCallback;
                // A null callback makes the click a no-op. Unit is returned either way, as
                // Function0 requires.
                if ((itemActionCallback = this.callback) != null) {
                    itemActionCallback.onItemAction(this.item);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
