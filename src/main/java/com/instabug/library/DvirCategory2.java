/*
 * Category with a list of DvirDefect entries that moves between JSON, through Gson's
 * SerializedName keys, and Android Parcels. writeToParcel and CREATOR share one field order and
 * the same presence flags for the nullable Boolean and list, so the two must change together.
 * equals and hashCode compare all five fields and treat null as a normal value. Getters and
 * setters work on the fields directly, and the list is not copied.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DvirCategory2 implements Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them: id, translationKey, defaultValue, then
     * the isActive block, then the defects block.
     */
    public static final Parcelable.Creator<DvirCategory2> CREATOR = new Parcelable.Creator<DvirCategory2>() {
        @Override
        public DvirCategory2 createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");

            String id = in.readString();
            String translationKey = in.readString();
            String defaultValue = in.readString();
            // The first int is a presence flag: 0 gives null. Otherwise a second int gives the
            // value, nonzero meaning true. For example, the ints 1, 0 give Boolean.FALSE.
            Boolean isActive = in.readInt() == 0 ? null : Boolean.valueOf(in.readInt() != 0);
            ArrayList defects;
            // Same flag for the list: 0 means null. Otherwise a size follows and then that many
            // defects, each read by DvirDefect.CREATOR, for example ints 1, 2 and then two
            // defects.
            if (in.readInt() == 0) {
                defects = null;
            } else {
                int size = in.readInt();
                defects = new ArrayList<>(size);
                for (int i = 0; i != size; i++) {
                    defects.add(DvirDefect.CREATOR.createFromParcel(in));
                }
            }

            return new DvirCategory2(id, translationKey, defaultValue, isActive, defects);
        }

        @Override
        public DvirCategory2[] newArray(int i) {
            return new DvirCategory2[i];
        }
    };

    /**
     * The SerializedName values are the JSON keys. Renaming a Java field keeps the format, but
     * changing a key breaks existing payloads.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("translation_key")
    private String translationKey;
    @SerializedName("default_value")
    private String defaultValue;
    @SerializedName("is_active")
    private Boolean isActive;
    @SerializedName("defects")
    private List<DvirDefect> defects;

    /**
     * Goes through the six-argument constructor, which sets every field to null, so this yields an
     * empty object to be filled by setters or Gson.
     */
    public DvirCategory2() {
        this(null, null, null, null, null, 31);
    }

    public DvirCategory2(String id, String translationKey, String defaultValue, Boolean isActive, List<DvirDefect> defects) {
        this.id = id;
        this.translationKey = translationKey;
        this.defaultValue = defaultValue;
        this.isActive = isActive;
        this.defects = defects;
    }

    /**
     * Every field is set to null whatever arguments or mask are given.
     */
    public DvirCategory2(String id, String translationKey, String defaultValue, Boolean isActive, List defects, int mask) {
        this.id = null;
        this.translationKey = null;
        this.defaultValue = null;
        this.isActive = null;
        this.defects = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getDefaultValue() {
        return defaultValue;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this object and in its
     * equals and hashCode.
     */
    public final List<DvirDefect> getDefects() {
        return defects;
    }

    public final String getId() {
        return id;
    }

    public final String getTranslationKey() {
        return translationKey;
    }

    public final Boolean getIsActive() {
        return isActive;
    }

    public final void setIsActive(Boolean bool) {
        this.isActive = bool;
    }

    public final void setDefaultValue(String str) {
        this.defaultValue = str;
    }

    public final void setDefects(List<DvirDefect> list) {
        this.defects = list;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setTranslationKey(String str) {
        this.translationKey = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DvirCategory2)) {
            return false;
        }

        DvirCategory2 other = (DvirCategory2) obj;

        // Each comparison treats two nulls as equal and a null and a value as different.
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.translationKey, other.translationKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultValue, other.defaultValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isActive, other.isActive)) {
            return false;
        }

        // Lists compare by order and by DvirDefect.equals, so the same defects in another order
        // make the objects unequal.
        return Intrinsics.areEqual(this.defects, other.defects);
    }

    @Override
    public int hashCode() {
        // Polynomial hash with factor 31 where a null field counts as 0. For example, id "a" with
        // all other fields null gives 97*31^4 = 89581537, and all-null gives 0.
        String str = this.id;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.translationKey;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.defaultValue;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Boolean bool = this.isActive;
        int hashCode4 = (hashCode3 + (bool == null ? 0 : bool.hashCode())) * 31;
        List<DvirDefect> list = this.defects;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public String toString() {
        // The text starts with DvirCategoryApiObject rather than the class name.
        StringBuilder builder = new StringBuilder("DvirCategoryApiObject(id=");
        builder.append(this.id);
        builder.append(", translationKey=");
        builder.append(this.translationKey);
        builder.append(", defaultValue=");
        builder.append(this.defaultValue);
        builder.append(", isActive=");
        builder.append(this.isActive);
        builder.append(", defects=");
        return builder.append(this.defects).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // Throws NullPointerException before anything is written if parcel is null.
        Intrinsics.checkNotNullParameter(parcel, "out");

        parcel.writeString(this.id);
        parcel.writeString(this.translationKey);
        parcel.writeString(this.defaultValue);

        // A null Boolean writes one int, 0. Otherwise it writes 1 and then 1 or 0 for true or
        // false, matching the reader's two-step read.
        if (this.isActive == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.isActive.booleanValue() ? 1 : 0);
        }

        List<DvirDefect> list = this.defects;
        if (list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The size comes before the elements so the reader knows how many DvirDefect entries
            // to read. The flags are passed on to each defect.
            parcel.writeInt(this.defects.size());

            java.util.Iterator iterator = this.defects.iterator();
            while (iterator.hasNext()) {
                ((DvirDefect) iterator.next()).writeToParcel(parcel, flag);
            }
        }
    }
}
