/*
 * List item that shows a company name as a header row. The nested view holder writes name into the
 * companyName TextView, and full binds and payload binds do the same work. matches compares only
 * id while equals also compares name, so two headers with the same id but different names are the
 * same item with changed content.
 */
package com.instabug.library;

import android.view.View;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class ReportCompanyHeader implements ListItem {
    public final String id;
    public final String name;

    public static final class CompanyHeaderViewHolder extends BaseViewHolder {
        public CompanyHeaderViewHolder(View view) {
            super(view);
        }

        public void bindCompanyName(ReportCompanyHeader reportCompanyHeader) {
            Intrinsics.checkNotNullParameter(reportCompanyHeader, "item");
            TextView textView = (TextView) this.itemView.findViewById(com.eltara.k.customer.standalone.R.id.companyName);
            // A layout without a companyName view is left unchanged instead of throwing.
            if (textView != null) {
                textView.setText(reportCompanyHeader.name);
            }
        }

        @Override
        public void bind(ListItem listItem, ItemActionCallback itemActionCallback) {
            // The item is cast to ReportCompanyHeader, so binding any other ListItem type throws
            // ClassCastException.
            ReportCompanyHeader reportCompanyHeader = (ReportCompanyHeader) listItem;
            Intrinsics.checkNotNullParameter(reportCompanyHeader, "item");
            bindCompanyName(reportCompanyHeader);
        }

        @Override
        public void bindPayload(ListItem listItem, ItemActionCallback itemActionCallback) {
            // The payload is not inspected; the name is simply rebound.
            bindCompanyName((ReportCompanyHeader) listItem);
        }
    }

    @Override
    public boolean matches(ListItem listItem) {
        Intrinsics.checkNotNullParameter(listItem, "other");
        // Identity only: a header with the same id matches even if its name differs, and other
        // ListItem types never match.
        return (listItem instanceof ReportCompanyHeader) && Intrinsics.areEqual(this.id, ((ReportCompanyHeader) listItem).id);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportCompanyHeader)) {
            return false;
        }
        ReportCompanyHeader reportCompanyHeader = (ReportCompanyHeader) obj;
        if (!Intrinsics.areEqual(this.id, reportCompanyHeader.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, reportCompanyHeader.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The id hash is multiplied by 31 and the name hash added, with 0 for a null name; for
        // example a null name gives id.hashCode() * 31.
        int hashCode = this.id.hashCode() * 31;
        String str = this.name;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ReportCompanyHeader(id=");
        builder.append(this.id);
        builder.append(", name=");
        return builder.append(this.name).append(')').toString();
    }

    public ReportCompanyHeader(String id, String name) {
        // id must be non-null because hashCode dereferences it; name may be null and is then shown
        // as null text and hashed as 0.
        Intrinsics.checkNotNullParameter(id, "");
        this.id = id;
        this.name = name;
    }
}
