/*
 * Represents a warning row in a list: an item holding one warning text, plus a nested view holder
 * that shows that text in the row's warning TextView. Equality, hash code and matches all compare
 * only the text, so two items with the same text count as the same entry.
 */
package com.instabug.library;

import android.view.View;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorItem implements ListItem {
    public final String warningText;

    public ErrorItem(String warningText) {
        // Rejects null with an exception, so later hashCode and bind calls can rely on a non-null
        // text.
        Intrinsics.checkNotNullParameter(warningText, "warningText");
        this.warningText = warningText;
    }

    @Override
    public boolean matches(ListItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return other instanceof ErrorItem && Intrinsics.areEqual(((ErrorItem) other).warningText, this.warningText);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.warningText, ((ErrorItem) obj).warningText)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.warningText.hashCode();
    }

    @Override
    public String toString() {
        // For text Disk full this gives AdditiveWarning(warningText=Disk full).
        return new StringBuilder("AdditiveWarning(warningText=").append(this.warningText).append(')').toString();
    }

    public static final class AdditiveWarningViewHolder extends BaseViewHolder {
        public AdditiveWarningViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(ListItem item, ItemActionCallback listener) {
            // Throws ClassCastException for other item types; a null item passes the cast and is
            // rejected by the next check.
            ErrorItem warning = (ErrorItem) item;
            Intrinsics.checkNotNullParameter(warning, "item");
            bindWarning(warning);
        }

        @Override
        public void bindPayload(ListItem item, ItemActionCallback listener) {
            bindWarning((ErrorItem) item);
        }

        public void bindWarning(ErrorItem warning) {
            Intrinsics.checkNotNullParameter(warning, "item");
            TextView textView = (TextView) itemView.findViewById(com.eltara.k.customer.standalone.R.id.warning);
            // If the layout has no view with that id, binding does nothing.
            if (textView != null) {
                textView.setText(warning.warningText);
            }
        }
    }
}
