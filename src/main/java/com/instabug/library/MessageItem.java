/*
 * List item that holds the data for one spotlight message. It pairs with a nested factory that
 * tells the list which layout and view holder to use for it. Identity and content are kept apart:
 * matches compares ids only, while equals and hashCode cover every field. Two items with the same
 * id but different titles therefore match but are not equal.
 */
package com.instabug.library;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class MessageItem implements ListItem {

    /**
     * Single factory instance shared by every list that shows these items. The null marker only
     * satisfies the constructor's signature.
     */
    public static final SpotlightMessageItemFactory FACTORY = new SpotlightMessageItemFactory(null);
    public final String body;
    public final String customImageLink;
    public final String date;
    public final boolean hasNext;
    public final boolean hasPrevious;

    public final String id;
    public final Integer iconResId;
    public final String title;

    /**
     * Maps MessageItem entries to the spotlight message layout and to SpotlightMessageViewHolder.
     */
    public static final class SpotlightMessageItemFactory implements ItemViewFactory<MessageItem, Callbacks> {
        public SpotlightMessageItemFactory(DefaultConstructorMarker marker) {
        }

        @Override
        public int getLayoutId() {
            return com.eltara.k.customer.standalone.R.layout.view_holder_spotlight_message;
        }

        @Override
        public BaseViewHolder<MessageItem> createViewHolder(View itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            return new SpotlightMessageViewHolder(itemView);
        }

        @Override
        public boolean canHandle(ListItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // Claims only MessageItem instances. Any other ListItem is left to other factories.
            return item instanceof MessageItem;
        }
    }

    /**
     * Only id is required. Every other text and icon field may be null, and the view holder falls
     * back when it is.
     */
    public MessageItem(String id, String str, String str2, Integer num, String str3, String str4, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.title = str;
        this.body = str2;
        this.iconResId = num;
        this.customImageLink = str3;
        this.date = str4;
        this.hasPrevious = z;
        this.hasNext = z2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageItem)) {
            return false;
        }
        MessageItem messageItem = (MessageItem) obj;
        // Compares all eight fields, the two neighbour flags included, so a change to any one of
        // them makes the items unequal.
        return Intrinsics.areEqual(this.id, messageItem.id) && Intrinsics.areEqual(this.title, messageItem.title) && Intrinsics.areEqual(this.body, messageItem.body) && Intrinsics.areEqual(this.iconResId, messageItem.iconResId) && Intrinsics.areEqual(this.customImageLink, messageItem.customImageLink) && Intrinsics.areEqual(this.date, messageItem.date) && this.hasPrevious == messageItem.hasPrevious && this.hasNext == messageItem.hasNext;
    }

    @Override
    public boolean matches(ListItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Identity check used alongside equals. It succeeds for any MessageItem with the same id,
        // whatever its content.
        return (other instanceof MessageItem) && Intrinsics.areEqual(((MessageItem) other).id, this.id);
    }

    @Override
    public int hashCode() {
        // id is never null because the constructor checks it, so its hashCode is called directly.
        // Null optional fields add 0.
        int hashCode = this.id.hashCode() * 31;
        String str = this.title;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.body;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num = this.iconResId;
        int hashCode4 = (hashCode3 + (num == null ? 0 : num.hashCode())) * 31;
        String str3 = this.customImageLink;
        int hashCode5 = (hashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.date;
        // Each boolean adds 1 when true and 0 when false before the multiplication by 31.
        return ((((hashCode5 + (str4 != null ? str4.hashCode() : 0)) * 31) + (this.hasPrevious ? 1 : 0)) * 31) + (this.hasNext ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder a = new StringBuilder("SpotlightMessageListItem(id=");
        a.append(this.id);
        a.append(", title=");
        a.append((Object) this.title);
        a.append(", body=");
        a.append((Object) this.body);
        a.append(", iconResId=");
        a.append(this.iconResId);
        a.append(", customImageLink=");
        a.append((Object) this.customImageLink);
        a.append(", date=");
        a.append((Object) this.date);
        a.append(", hasPrevious=");
        a.append(this.hasPrevious);
        a.append(", hasNext=");
        return a.append(this.hasNext).append(')').toString();
    }
}
