/*
 * Deprecated parcelable holding an email, display name and avatar URL; writeToParcel emits them as
 * tagged fields inside one header block, and CREATOR rebuilds instances.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public final class ParcelableCredentials extends ParcelableBase {

    public static final Parcelable.Creator<ParcelableCredentials> CREATOR = new CredentialsCreator();

    public final String avatarUrl;

    public final String displayName;

    public final String email;

    public ParcelableCredentials(String email, String displayName, String avatarUrl) {
        this.email = email;
        this.displayName = displayName;
        this.avatarUrl = avatarUrl;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position must be passed to finishObjectHeader after all fields are written.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field ids here are 1 for display name, 2 for avatar URL and 5 for email; a reader must
        // use the same ids.
        ParcelWriter.writeString(parcel, 1, this.displayName, false);
        ParcelWriter.writeString(parcel, 2, this.avatarUrl, false);
        ParcelWriter.writeString(parcel, 5, this.email, false);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
