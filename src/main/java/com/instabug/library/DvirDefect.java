/*
 * Holds a defect as an immutable value (id, translation key, default value, active flag, severity
 * and category id), any of which may be null. It compares by all six fields, prints them all, and
 * round-trips through an Android Parcel. writeToParcel and CREATOR must keep the same field order
 * and the same null markers, because a Parcel is read back by position.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class DvirDefect implements Parcelable {

    public final String id;
    public final String translationKey;
    public final String defaultValue;
    public final Boolean isActive;
    public final Severity severity;
    public final String categoryId;

    public DvirDefect(
        String id,
        String translationKey,
        String defaultValue,
        Boolean isActive,
        Severity severity,
        String categoryId
    ) {
        this.id = id;
        this.translationKey = translationKey;
        this.defaultValue = defaultValue;
        this.isActive = isActive;
        this.severity = severity;
        this.categoryId = categoryId;
    }

    /**
     * Every field is left null here, and that state still parcels and compares correctly.
     */
    public DvirDefect() {
        this(null, null, null, null, null, null);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof DvirDefect)) {
            return false;
        } else {
            DvirDefect dvirDefect = (DvirDefect) o;
            // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals, so a null
            // field matches only another null.
            if (!Intrinsics.areEqual(id, dvirDefect.id)) {
                return false;
            } else if (!Intrinsics.areEqual(translationKey, dvirDefect.translationKey)) {
                return false;
            } else if (!Intrinsics.areEqual(defaultValue, dvirDefect.defaultValue)) {
                return false;
            } else if (!Intrinsics.areEqual(isActive, dvirDefect.isActive)) {
                return false;
            } else if (severity != dvirDefect.severity) {
                return false;
            } else if (!Intrinsics.areEqual(categoryId, dvirDefect.categoryId)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields with a multiplier of 31, in the same order equals checks them, and a
        // null field adds 0, so equal objects hash alike. With every field null the result is 0,
        // and with only categoryId set it is categoryId.hashCode().
        int hashCode = id == null ? 0 : id.hashCode();
        int result = hashCode * 31;
        hashCode = translationKey == null ? 0 : translationKey.hashCode();
        result = (result + hashCode) * 31;
        hashCode = defaultValue == null ? 0 : defaultValue.hashCode();
        result = (result + hashCode) * 31;
        hashCode = isActive == null ? 0 : isActive.hashCode();
        result = (result + hashCode) * 31;
        hashCode = severity == null ? 0 : severity.hashCode();
        result = (result + hashCode) * 31;
        hashCode = categoryId == null ? 0 : categoryId.hashCode();
        return result + hashCode;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DvirDefect(id=");
        builder.append(id);
        builder.append(", translationKey=");
        builder.append(translationKey);
        builder.append(", defaultValue=");
        builder.append(defaultValue);
        builder.append(", isActive=");
        builder.append(isActive);
        builder.append(", severity=");
        builder.append(severity);
        builder.append(", categoryId=");
        builder.append(categoryId);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Throws when out is null, before anything is written.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(id);
        out.writeString(translationKey);
        out.writeString(defaultValue);
        // The nullable Boolean is written as a presence flag, then the value as 1 or 0, so null
        // writes 0, false writes 1 then 0, and true writes 1 then 1.
        if (isActive == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(isActive ? 1 : 0);
        }

        if (severity == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // Severity is stored by constant name, so a parcel is only readable while a constant
            // with that name exists.
            out.writeString(severity.name());
        }

        out.writeString(categoryId);
    }

    /**
     * Android looks up this field by the exact name CREATOR, and it reads the values in the same
     * order writeToParcel wrote them.
     */
    public static final Creator<DvirDefect> CREATOR = new Creator<DvirDefect>() {
        @Override
        public DvirDefect createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String id = parcel.readString();
            String translationKey = parcel.readString();
            String defaultValue = parcel.readString();
            Boolean isActive;
            if (parcel.readInt() == 0) {
                isActive = null;
            } else {
                // Any nonzero int is read as true.
                isActive = parcel.readInt() != 0;
            }

            Severity severity;
            if (parcel.readInt() == 0) {
                severity = null;
            } else {
                // valueOf throws IllegalArgumentException for a name that matches no constant.
                severity = Severity.valueOf(parcel.readString());
            }

            String categoryId = parcel.readString();
            return new DvirDefect(id, translationKey, defaultValue, isActive, severity, categoryId);
        }

        @Override
        public DvirDefect[] newArray(int size) {
            return new DvirDefect[size];
        }
    };
}
