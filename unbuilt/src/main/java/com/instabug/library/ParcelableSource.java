/*
 * Parcelable record with a title, a url and two flags; uri is derived from url when the object is
 * built.
 */
package com.instabug.library;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ParcelableSource extends ParcelableBase {

    public static final Parcelable.Creator<ParcelableSource> CREATOR = new NoteCreator();
    public boolean enabled;
    public boolean pinned;
    public String title;
    public String url;
    public Uri uri;

    public ParcelableSource(String str, String str2, boolean z, boolean z2) {
        Uri uri2;
        this.title = str;
        this.url = str2;
        this.enabled = z;
        this.pinned = z2;
        // A null or empty url gives a null uri, so uri is absent exactly when url is empty.
        if (TextUtils.isEmpty(str2)) {
            uri2 = null;
        } else {
            uri2 = Uri.parse(str2);
        }
        this.uri = uri2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Every field write must sit between beginObjectHeader and the matching finishObjectHeader
        // call with the value it returned.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.title, false);
        ParcelWriter.writeString(parcel, 3, this.url, false);
        // Each boolean goes out as an int, 1 or 0, after its own field header; uri is not written.
        ParcelWriter.writeFieldHeader(parcel, 4, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeFieldHeader(parcel, 5, 4);
        parcel.writeInt(this.pinned ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
