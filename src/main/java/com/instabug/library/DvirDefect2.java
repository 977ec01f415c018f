/*
 * Holds one defect record whose fields map to JSON keys through Gson's SerializedName and can pass
 * between Android components as a Parcelable. Every field is nullable, and equals and hashCode
 * both cover all five fields. writeToParcel and CREATOR must keep the same field order and the
 * same presence markers for the two nullable fields that are not strings.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class DvirDefect2 implements Parcelable {

  @SerializedName("id")
  private String id;

  @SerializedName("translation_key")
  private String translationKey;

  @SerializedName("default_value")
  private String defaultValue;

  @SerializedName("is_active")
  private Boolean isActive;

  @SerializedName("severity")
  private Severity severity;

  public DvirDefect2(String id, String translationKey, String defaultValue, Boolean isActive, Severity severity) {
    this.id = id;
    this.translationKey = translationKey;
    this.defaultValue = defaultValue;
    this.isActive = isActive;
    this.severity = severity;
  }

  public final String getDefaultValue() {
    return defaultValue;
  }

  public final String getId() {
    return id;
  }

  public final Severity getSeverity() {
    return severity;
  }

  public final String getTranslationKey() {
    return translationKey;
  }

  public final Boolean getIsActive() {
    return isActive;
  }

  public final void setIsActive(Boolean isActive) {
    this.isActive = isActive;
  }

  public final void setDefaultValue(String defaultValue) {
    this.defaultValue = defaultValue;
  }

  public final void setId(String id) {
    this.id = id;
  }

  public final void setSeverity(Severity severity) {
    this.severity = severity;
  }

  public final void setTranslationKey(String translationKey) {
    this.translationKey = translationKey;
  }

  // Defaults-only constructor: every field starts out null.
  public DvirDefect2(String id, String translationKey, String defaultValue, Boolean isActive, Severity severity, int defaultsMask) {
    this.id = null;
    this.translationKey = null;
    this.defaultValue = null;
    this.isActive = null;
    this.severity = null;
  }

  public DvirDefect2() {
    // Passing 31 reaches the constructor that leaves every field null, so a default instance
    // equals any other default instance and its hashCode is 0.
    this(null, null, null, null, null, 31);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DvirDefect2)) {
      return false;
    }
    DvirDefect2 other = (DvirDefect2) o;
    if (!Intrinsics.areEqual(id, other.id)) {
      return false;
    }
    if (!Intrinsics.areEqual(translationKey, other.translationKey)) {
      return false;
    }
    if (!Intrinsics.areEqual(defaultValue, other.defaultValue)) {
      return false;
    }
    if (!Intrinsics.areEqual(isActive, other.isActive)) {
      return false;
    }
    // Severity is compared by reference, which is exact for enum constants and also matches two
    // nulls.
    return severity == other.severity;
  }

  @Override
  public int hashCode() {
    // Each step adds one field's hash, or 0 for null, and multiplies by 31; for example, id "a"
    // (hash 97) with every other field null gives 97*31=3007, then 93217, then 2889727, and
    // finally 89581537.
    int result = (id == null ? 0 : id.hashCode()) * 31;
    result = (result + (translationKey == null ? 0 : translationKey.hashCode())) * 31;
    result = (result + (defaultValue == null ? 0 : defaultValue.hashCode())) * 31;
    result = (result + (isActive == null ? 0 : isActive.hashCode())) * 31;
    return result + (severity != null ? severity.hashCode() : 0);
  }

  @Override
  public String toString() {
    return new StringBuilder("DvirDefectApiObject(id=").append((Object) id).append(", translationKey=")
        .append((Object) translationKey).append(", defaultValue=").append((Object) defaultValue)
        .append(", isActive=").append(isActive).append(", severity=").append(severity).append(')').toString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    Intrinsics.checkNotNullParameter(dest, "out");
    dest.writeString(this.id);
    dest.writeString(this.translationKey);
    dest.writeString(this.defaultValue);
    // A Boolean is written as a presence flag, 0 for null, followed by 1 or 0 for the value only
    // when it is present; createFromParcel reads the same flag first.
    if (this.isActive == null) {
      dest.writeInt(0);
    } else {
      dest.writeInt(1);
      dest.writeInt(this.isActive ? 1 : 0);
    }

    if (this.severity == null) {
      dest.writeInt(0);
    } else {
      dest.writeInt(1);
      // The enum is stored by its constant name and restored with Severity.valueOf, so the reading
      // side must know the same constant name or valueOf throws IllegalArgumentException.
      dest.writeString(this.severity.name());
    }
  }

  public static final Parcelable.Creator<DvirDefect2> CREATOR =
      new Parcelable.Creator<
          DvirDefect2>() {
        @Override
        public DvirDefect2 createFromParcel(Parcel parcel) {
          Intrinsics.checkNotNullParameter(parcel, "parcel");
          // Arguments are evaluated left to right, which matches the write order; for the Boolean,
          // the first readInt is the presence flag and the second, read only when the flag is
          // non-zero, is the value.
          return new DvirDefect2(
              parcel.readString(),
              parcel.readString(),
              parcel.readString(),
              parcel.readInt() == 0 ? null : parcel.readInt() != 0,
              parcel.readInt() == 0
                  ? null
                  : Severity.valueOf(parcel.readString()));
        }

        @Override
        public DvirDefect2[] newArray(int size) {
          return new DvirDefect2[size];
        }
      };
}
