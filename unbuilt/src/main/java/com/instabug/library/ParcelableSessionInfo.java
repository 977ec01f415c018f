/*
 * Holds one session's tokens, expiry, verified and active flags, email, display name and new-user
 * flag, all fixed at construction. writeToParcel stores them as tagged fields with ids 1 to 9,
 * placed between an object header that is opened first and finished last. The static CREATOR is
 * the Parcelable hook used to rebuild instances from such a parcel.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSessionInfo extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableSessionInfo> CREATOR = new ParcelableSessionInfoCreator();
    public final String accessToken;
    public final String displayName;
    public final String email;
    public final long expiresAt;
    public final boolean isActive;
    public final boolean isNewUser;
    public final boolean isVerified;
    public final String refreshToken;
    public final String tokenType;

    public ParcelableSessionInfo(String accessToken, String refreshToken, String tokenType, long expiresAt, boolean isVerified, boolean isActive, String email, String displayName, boolean isNewUser) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.tokenType = tokenType;
        this.expiresAt = expiresAt;
        this.isVerified = isVerified;
        this.isActive = isActive;
        this.email = email;
        this.displayName = displayName;
        this.isNewUser = isNewUser;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position must be passed to finishObjectHeader after the last field. Every
        // field write has to fall between the two calls.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // Field ids 1 to 9 tag each value, and a reader matches on these ids. Changing one id
        // changes where that value lands when read back.
        SafeParcelWriter.writeString(parcel, 1, this.accessToken, false);
        SafeParcelWriter.writeString(parcel, 2, this.refreshToken, false);
        SafeParcelWriter.writeString(parcel, 3, this.tokenType, false);
        long expiresAt = this.expiresAt;
        // Fixed-size fields get a header with the id and a byte length: 8 for the long expiry, and
        // 4 for each boolean.
        SafeParcelWriter.writeHeader(parcel, 4, 8);
        parcel.writeLong(expiresAt);
        boolean value = this.isVerified;
        SafeParcelWriter.writeHeader(parcel, 5, 4);
        // Booleans are stored as an int, 1 for true and 0 for false, which is why their headers
        // give a length of 4.
        parcel.writeInt(value ? 1 : 0);
        value = this.isActive;
        SafeParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(value ? 1 : 0);
        SafeParcelWriter.writeString(parcel, 7, this.email, false);
        SafeParcelWriter.writeString(parcel, 8, this.displayName, false);
        value = this.isNewUser;
        SafeParcelWriter.writeHeader(parcel, 9, 4);
        parcel.writeInt(value ? 1 : 0);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
