/*
 * Parcelable wrapper around a string-keyed map of CustomField values. writeToParcel writes a count
 * followed by key and value pairs, and Creator reads them back in the same order.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class CustomFieldMap implements Parcelable {
  public static final Parcelable.Creator<CustomFieldMap> CREATOR = new Creator();
  public final Map<String, CustomField> items;

  public CustomFieldMap(Map<String, CustomField> items) {
    this.items = items;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    Map<String, CustomField> map = this.items;
    // The count comes first so the reader knows how many pairs follow, and an empty map writes
    // just 0.
    out.writeInt(map.size());
    Iterator<Map.Entry<String, CustomField>> it = map.entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry<String, CustomField> entry = it.next();
      out.writeString(entry.getKey());
      out.writeParcelable(entry.getValue(), flags);
    }
  }


  public static final class Creator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      int readInt = parcel.readInt();
      // LinkedHashMap keeps the entries in parcel order, and the values are read with this class's
      // class loader.
      LinkedHashMap linkedHashMap = new LinkedHashMap(readInt);
      for (int i = 0; i != readInt; i++) {
        linkedHashMap.put(parcel.readString(), parcel.readParcelable(CustomFieldMap.class.getClassLoader()));
      }
      return new CustomFieldMap(linkedHashMap);
    }

    @Override
    public Object[] newArray(int i) {
      return new CustomFieldMap[i];
    }
  }
}
