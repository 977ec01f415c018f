/*
 * Immutable list item for a spotlight message with value-style equality, plus a factory that tells
 * a list which layout and view holder render it. The id is the identity used by matches, while
 * equals and hashCode compare all six fields, so a list can tell an updated message from a
 * different one. The FACTORY singleton accepts only SpotlightMessageDetails items.
 */
package com.instabug.library;

import android.view.View;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SpotlightMessageDetails implements ListItem {
    /**
     * Shared factory; its constructor ignores the marker argument, so null is passed.
     */
    public static final SpotlightMessageDetailsFactory FACTORY = new SpotlightMessageDetailsFactory(null);
    public final int icon;
    public final String body;
    public final String customImageLink;
    public final String date;
    public final String id;
    public final String title;

    public SpotlightMessageDetails(String id, String title, String body, int icon, String customImageLink, String date) {
        // Only id must be non-null; the other strings may be null and are handled as such by
        // equals, hashCode and toString.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.title = title;
        this.body = body;
        this.icon = icon;
        this.customImageLink = customImageLink;
        this.date = date;
    }

    /**
     * Identity check for lists: same class and equal id, ignoring every other field, so an edited
     * message still matches its earlier version.
     */
    @Override
    public boolean matches(ListItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return other instanceof SpotlightMessageDetails
                && Intrinsics.areEqual(((SpotlightMessageDetails) other).id, this.id);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SpotlightMessageDetails)) return false;
        SpotlightMessageDetails that = (SpotlightMessageDetails) other;
        if (!Intrinsics.areEqual(this.id, that.id)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.body, that.body)) return false;
        if (this.icon != that.icon) return false;
        if (!Intrinsics.areEqual(this.customImageLink, that.customImageLink)) return false;
        if (!Intrinsics.areEqual(this.date, that.date)) return false;
        return true;
    }

    /**
     * Uses the 31-multiplier hash over the same six fields as equals; null strings contribute 0,
     * and id needs no null check because the constructor rejects null.
     */
    @Override
    public int hashCode() {
        int hash = this.id.hashCode();
        hash = 31 * hash + (this.title == null ? 0 : this.title.hashCode());
        hash = 31 * hash + (this.body == null ? 0 : this.body.hashCode());
        hash = 31 * hash + this.icon;
        hash = 31 * hash + (this.customImageLink == null ? 0 : this.customImageLink.hashCode());
        hash = 31 * hash + (this.date == null ? 0 : this.date.hashCode());
        return hash;
    }

    @Override
    public String toString() {
        return new StringBuilder("SpotlightMessageDetails(id=").append(this.id)
                .append(", title=").append(this.title)
                .append(", body=").append(this.body)
                .append(", icon=").append(this.icon)
                .append(", customImageLink=").append(this.customImageLink)
                .append(", date=").append(this.date).append(')').toString();
    }

    /**
     * Couples the item type to its layout and view holder; canHandle lets a list choose this
     * factory only for SpotlightMessageDetails.
     */
    public static final class SpotlightMessageDetailsFactory implements ItemViewFactory<SpotlightMessageDetails, SpotlightMessageListener> {
        public SpotlightMessageDetailsFactory(DefaultConstructorMarker marker) {}

        @Override
        public int getLayoutId() {
            return com.eltara.k.customer.standalone.R.layout.view_holder_spotlight_message_details;
        }

        @Override
        public BaseViewHolder<SpotlightMessageDetails> createViewHolder(View itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            return new SpotlightMessageDetailsViewHolder(itemView);
        }

        @Override
        public boolean canHandle(ListItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            return item instanceof SpotlightMessageDetails;
        }
    }
}
