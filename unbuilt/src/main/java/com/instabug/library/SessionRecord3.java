/*
 * Parcelable record of account and session details: ids, contact strings, timestamps, flags, a
 * level, a count and a tag list. It is written in the safe-parcel tagged format and read back
 * through CREATOR. Two constructors fill the same fields from arguments in different orders. The
 * first, with createdAt fourth, passes accountId to i.f and turns an empty email into null. The
 * second, with createdAt tenth, stores every argument unchanged. writeToParcel gives each field
 * its own numeric id.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public final class SessionRecord3 extends ParcelableBase {
    public static final Parcelable.Creator<SessionRecord3> CREATOR = new SessionRecordCreator();
    public final String accountId;
    public final String email;
    public final String displayName;
    public final String avatarUrl;
    public final long lastSeen;
    public final long updatedAt;
    public final String locale;
    public final boolean verified;
    public final boolean active;
    public final long createdAt;
    public final String phoneNumber;
    public final long startTime;
    public final long endTime;
    public final int level;
    public final boolean enabled;
    public final boolean pending;
    public final String note;
    /**
     * Boxed Boolean, unlike the primitive flags, so it can be null and is written with its own
     * helper.
     */
    public final Boolean flag;
    public final long count;
    public final List<String> tags;
    public final String source;
    public final String target;

    /**
     * accountId goes to i.f before any field is assigned. Apart from email, arguments are stored
     * as given, including null strings and a null tag list.
     */
    public SessionRecord3(String accountId, String email, String displayName, long createdAt, String avatarUrl, long lastSeen, long updatedAt, String locale, boolean verified, boolean active, String phoneNumber, long startTime, long endTime, int level, boolean enabled, boolean pending, String note, Boolean flag, long count, List<String> tags, String source, String target) {
        com.google.android.gms.common.internal.i.f(accountId);
        this.accountId = accountId;
        // TextUtils.isEmpty is true for null and for zero-length strings, so both become null. Any
        // other email, including one of only spaces, is kept.
        this.email = true != TextUtils.isEmpty(email) ? email : null;
        this.displayName = displayName;
        this.createdAt = createdAt;
        this.avatarUrl = avatarUrl;
        this.lastSeen = lastSeen;
        this.updatedAt = updatedAt;
        this.locale = locale;
        this.verified = verified;
        this.active = active;
        this.phoneNumber = phoneNumber;
        this.startTime = startTime;
        this.endTime = endTime;
        this.level = level;
        this.enabled = enabled;
        this.pending = pending;
        this.note = note;
        this.flag = flag;
        this.count = count;
        this.tags = tags;
        this.source = source;
        this.target = target;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned start position is what finishObjectHeader needs to fill in the object's
        // total length once every field has been written.
        int k = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 2, this.accountId, false);
        SafeParcelWriter.writeString(parcel, 3, this.email, false);
        SafeParcelWriter.writeString(parcel, 4, this.displayName, false);
        SafeParcelWriter.writeString(parcel, 5, this.avatarUrl, false);
        long j = this.lastSeen;
        // Primitive fields are written by hand: writeHeader gives the field id and payload size (8
        // bytes for a long, 4 for an int or boolean), and the raw value follows.
        SafeParcelWriter.writeHeader(parcel, 6, 8);
        parcel.writeLong(j);
        long j2 = this.updatedAt;
        SafeParcelWriter.writeHeader(parcel, 7, 8);
        parcel.writeLong(j2);
        SafeParcelWriter.writeString(parcel, 8, this.locale, false);
        boolean z = this.verified;
        SafeParcelWriter.writeHeader(parcel, 9, 4);
        // Booleans are written as int 1 or 0 under a 4-byte header.
        parcel.writeInt(z ? 1 : 0);
        boolean z2 = this.active;
        SafeParcelWriter.writeHeader(parcel, 10, 4);
        parcel.writeInt(z2 ? 1 : 0);
        // createdAt takes id 11 even though it sits in a different argument position in each
        // constructor; the ids, not the constructor order, set the parcel layout.
        long j3 = this.createdAt;
        SafeParcelWriter.writeHeader(parcel, 11, 8);
        parcel.writeLong(j3);
        SafeParcelWriter.writeString(parcel, 12, this.phoneNumber, false);
        long j4 = this.startTime;
        SafeParcelWriter.writeHeader(parcel, 13, 8);
        parcel.writeLong(j4);
        long j5 = this.endTime;
        SafeParcelWriter.writeHeader(parcel, 14, 8);
        parcel.writeLong(j5);
        int i2 = this.level;
        SafeParcelWriter.writeHeader(parcel, 15, 4);
        parcel.writeInt(i2);
        boolean z3 = this.enabled;
        SafeParcelWriter.writeHeader(parcel, 16, 4);
        parcel.writeInt(z3 ? 1 : 0);
        boolean z4 = this.pending;
        // Ids jump from 16 to 18 here and later from 19 to 21, so no field uses 17 or 20. A reader
        // must match fields by id, not by position.
        SafeParcelWriter.writeHeader(parcel, 18, 4);
        parcel.writeInt(z4 ? 1 : 0);
        SafeParcelWriter.writeString(parcel, 19, this.note, false);
        // flag is the one nullable Boolean, so it goes through writeBooleanObject instead of an
        // int header.
        SafeParcelWriter.writeBooleanObject(parcel, 21, this.flag, false);
        long j6 = this.count;
        SafeParcelWriter.writeHeader(parcel, 22, 8);
        parcel.writeLong(j6);
        SafeParcelWriter.writeStringList(parcel, 23, this.tags, false);
        SafeParcelWriter.writeString(parcel, 24, this.source, false);
        SafeParcelWriter.writeString(parcel, 25, this.target, false);
        // Must come after the last field, so the length recorded from k covers every field written
        // above.
        SafeParcelWriter.finishObjectHeader(parcel, k);
    }

    /**
     * Stores every argument exactly as given: accountId is not passed to i.f, and an empty email
     * is not turned into null. createdAt is the tenth argument here but the fourth in the other
     * constructor, so callers must follow the order of the one they call.
     */
    public SessionRecord3(String accountId, String email, String displayName, String avatarUrl, long lastSeen, long updatedAt, String locale, boolean verified, boolean active, long createdAt, String phoneNumber, long startTime, long endTime, int level, boolean enabled, boolean pending, String note, Boolean flag, long count, List<String> tags, String source, String target) {
        this.accountId = accountId;
        this.email = email;
        this.displayName = displayName;
        this.createdAt = createdAt;
        this.avatarUrl = avatarUrl;
        this.lastSeen = lastSeen;
        this.updatedAt = updatedAt;
        this.locale = locale;
        this.verified = verified;
        this.active = active;
        this.phoneNumber = phoneNumber;
        this.startTime = startTime;
        this.endTime = endTime;
        this.level = level;
        this.enabled = enabled;
        this.pending = pending;
        this.note = note;
        this.flag = flag;
        this.count = count;
        this.tags = tags;
        this.source = source;
        this.target = target;
    }
}
