/*
 * A parcelable that pairs a name with a version, which may come from a long field or from a legacy
 * int field. getVersion decides which one counts, and equals, hashCode, toString and writeToParcel
 * all use that resolved value rather than the raw fields.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import java.util.Arrays;

public class VersionedName extends ParcelableBase {

  @RecentlyNonNull
  public static final Parcelable.Creator<VersionedName> CREATOR = new VersionedNameCreator();
  public final String name;
  /**
   * Set to -1 by the two-argument constructor, and used as the version only when versionLong is
   * -1.
   */
  @Deprecated
  public final int legacyVersion;
  public final long versionLong;

  public VersionedName(@RecentlyNonNull String name, long versionLong) {
    this.name = name;
    this.versionLong = versionLong;
    this.legacyVersion = -1;
  }

  /**
   * Uses versionLong unless it is -1, in which case it falls back to legacyVersion. For example,
   * (n, 5, -1) gives 5, and the two-argument constructor given -1 gives -1.
   */
  public long getVersion() {
    long version = this.versionLong;
    return version == -1 ? (long) this.legacyVersion : version;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof VersionedName)) {
      return false;
    }
    VersionedName versionedName = (VersionedName) obj;
    String name = this.name;
    // Names match when both are equal or both are null. Versions are compared through getVersion,
    // so (n, 5, -1) equals (n, 0, 5).
    return ((name != null && name.equals(versionedName.name)) || (this.name == null && versionedName.name == null)) && getVersion() == versionedName.getVersion();
  }

  @Override
  public int hashCode() {
    // Hashes the same name and resolved version that equals compares, which keeps the two
    // consistent.
    return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getVersion())});
  }

  @Override
  @RecentlyNonNull
  public String toString() {
    DebugStrings.Builder helper = new DebugStrings.Builder(this, null);
    helper.add("name", this.name);
    helper.add("version", getVersion());
    return helper.toString();
  }

  @Override // android.os.Parcelable
  public void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
    // Writes the name as field 1, legacyVersion as a 4-byte field 2 and the resolved version as an
    // 8-byte field 3, so a versionLong of -1 goes out as the legacy value.
    int headerPosition = ParcelWriter.beginObject(parcel, 20293);
    ParcelWriter.writeString(parcel, 1, this.name, false);
    int legacyVersion = this.legacyVersion;
    ParcelWriter.writeFieldHeader(parcel, 2, 4);
    parcel.writeInt(legacyVersion);
    long version = getVersion();
    ParcelWriter.writeFieldHeader(parcel, 3, 8);
    parcel.writeLong(version);
    ParcelWriter.endObject(parcel, headerPosition);
  }

  public VersionedName(@RecentlyNonNull String name, int legacyVersion, long versionLong) {
    this.name = name;
    this.legacyVersion = legacyVersion;
    this.versionLong = versionLong;
  }
}
