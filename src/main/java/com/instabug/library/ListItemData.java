/*
 * Holds display data for one list row: type, title, url, subtitle and bitmap. Two rows are equal
 * when type and url match; title, subtitle and image are ignored.
 */
package com.instabug.library;

import android.graphics.Bitmap;

public class ListItemData {
    public int type;
    public String title;
    public String url;
    public String subtitle;
    public Bitmap image;

    @Override
    public int hashCode() {
        // Every instance hashes to the same constant, which agrees with equals for any pair.
        return (int) 88L;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = false;
        if (!(obj instanceof ListItemData)) {
            return false;
        }
        ListItemData listItemData = (ListItemData) obj;
        // The receiver's url must be non-null here, or equals throws NullPointerException.
        if (this.type == listItemData.type && this.url.equals(listItemData.url)) {
            z = true;
            return z;
        }
        return z;
    }

    public ListItemData(int type, String title, String url, String subtitle, Bitmap bitmap) {
        this.type = type;
        this.title = title;
        this.url = url;
        this.subtitle = subtitle;
        image = bitmap;
    }
}
