/*
 * Parcelable pair of an integer code and a label, with value equality, a "code:label" text form
 * and serialisation through SafeParcelWriter.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

public class IdentifierPair extends ParcelableBase {
    @RecentlyNonNull
    public static final Parcelable.Creator<IdentifierPair> CREATOR = new IdentifierPairCreator();

    public final int code;
    public final String label;

    public IdentifierPair(int code, String label) {
        this.code = code;
        this.label = label;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof IdentifierPair)) {
            return false;
        } else {
            IdentifierPair other = (IdentifierPair)object;
            return other.code == this.code && Equality.equal(other.label, this.label);
        }
    }

    @Override
    public int hashCode(){
        // Hashes only the code: objects that are equal share their code, so the hash contract
        // holds, and pairs differing only by label collide.
        return this.code;
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        int code = this.code;
        String label = this.label;
        // For code 7 and label "abc" this yields "7:abc".
        return new StringBuilder(StringCapacity.estimate(label, 12)).append(code).append(":").append(label).toString();
    }

    @Override
    public void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
        // The returned offset is handed to finishObjectHeader, so every field must be written
        // between these two calls.
        int off = SafeParcelWriter.beginObjectHeader(dest, 20293);
        int i = this.code;
        // Field 1 gets a header with size 4 followed by the raw int, and the label is then written
        // as field 2.
        SafeParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(i);
        SafeParcelWriter.writeString(dest, 2, this.label, false);
        SafeParcelWriter.finishObjectHeader(dest, off);
    }
}
