/*
 * Parcelable value holding a category id, translation key, default value, an optional active flag
 * and a map of DvirDefect entries keyed by string; each field accepts null. writeToParcel and
 * DvirCategoryCreator.createFromParcel must stay in step. The order is three strings, then a
 * presence int for isActive followed by its value, then a presence int for defects followed by the
 * entry count and key/defect pairs. equals and hashCode cover all five fields with null-safe
 * comparisons.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class DvirCategory implements Parcelable {

    public static final Creator<DvirCategory> CREATOR = new DvirCategoryCreator();
    public final String categoryId;
    public final String translationKey;
    public final String defaultValue;
    public final Boolean isActive;
    public final Map<String, DvirDefect> defects;

    public DvirCategory(
            final String categoryId,
            final String translationKey,
            final String defaultValue,
            final Boolean isActive,
            final Map<String, DvirDefect> defects
    ) {
        this.categoryId = categoryId;
        this.translationKey = translationKey;
        this.defaultValue = defaultValue;
        this.isActive = isActive;
        this.defects = defects;
    }

    /**
     * Creates a category with every field null.
     */
    public DvirCategory() {
        this(null, null, null, null, null);
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof DvirCategory)) return false;
        if (!Intrinsics.areEqual(this.categoryId, ((DvirCategory) other).categoryId)) return false;
        if (!Intrinsics.areEqual(this.translationKey, ((DvirCategory) other).translationKey))
            return false;
        if (!Intrinsics.areEqual(this.defaultValue, ((DvirCategory) other).defaultValue))
            return false;
        if (!Intrinsics.areEqual(this.isActive, ((DvirCategory) other).isActive)) return false;
        if (!Intrinsics.areEqual(this.defects, ((DvirCategory) other).defects)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = this.categoryId == null ? 0 : this.categoryId.hashCode();
        result = result * 31 + (this.translationKey == null ? 0 : this.translationKey.hashCode());
        result = result * 31 + (this.defaultValue == null ? 0 : this.defaultValue.hashCode());
        result = result * 31 + (this.isActive == null ? 0 : this.isActive.hashCode());
        result = result * 31 + (this.defects == null ? 0 : this.defects.hashCode());

        return result;
    }

    public String toString() {
        // Labels categoryId as "id" in the output.
        StringBuilder sb = (new StringBuilder()).append("DvirCategory(id=");
        sb.append(this.categoryId).append(", translationKey=").append(this.translationKey).append(", defaultValue=");
        sb.append(this.defaultValue).append(", isActive=").append(this.isActive).append(", defects=").append(this.defects);
        return sb.append(')').toString();
    }

    public void writeToParcel(final Parcel out, final int flags) {
        out.writeString(this.categoryId);
        out.writeString(this.translationKey);
        out.writeString(this.defaultValue);
        // A null Boolean writes only 0. false writes 1 then 0, and true writes 1 then 1, so all
        // three states survive the round trip.
        if (this.isActive == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.isActive ? 1 : 0);
        }

        // A non-null empty map writes 1 and a count of 0, which reads back as an empty
        // LinkedHashMap rather than null.
        if (this.defects == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.defects.size());

            // Each entry writes its key and then hands the value to DvirDefect.writeToParcel, so
            // every value must be non-null. createFromParcel reads it back with DvirDefect.CREATOR
            // at the same position.
            for (final Object element : this.defects.entrySet()) {
                Map.Entry entry = (Map.Entry) element;
                String key = (String) entry.getKey();
                out.writeString(key);
                DvirDefect defect = (DvirDefect) entry.getValue();
                defect.writeToParcel(out, flags);
            }
        }
    }

    private static final class DvirCategoryCreator
            implements Creator<DvirCategory> {
        @Override
        public final DvirCategory createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");

            String categoryId = in.readString();
            String translationKey = in.readString();
            String defaultValue = in.readString();

            Boolean isActive;
            if (in.readInt() == 0) {
                isActive = null;
            } else {
                isActive = in.readInt() != 0;
            }

            Map<String, DvirDefect> defects = null;
            if (in.readInt() != 0) {
                int size = in.readInt();
                // LinkedHashMap keeps entries in the order they were written, which was the source
                // map's iteration order.
                defects = new LinkedHashMap<>(size);

                for (int index = 0; index != size; ++index) {
                    String key = in.readString();
                    DvirDefect defect = DvirDefect.CREATOR.createFromParcel(in);
                    defects.put(key, defect);
                }
            }

            return new DvirCategory(categoryId, translationKey, defaultValue, isActive, defects);
        }

        @Override
        public final DvirCategory[] newArray(int size) {
            return new DvirCategory[size];
        }
    }
}
