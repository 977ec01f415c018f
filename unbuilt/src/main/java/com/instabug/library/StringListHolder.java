/*
 * Parcelable holder of a version number and a list of strings. CREATOR rebuilds it from a parcel,
 * and writeToParcel writes the version as field 1 and the list as field 2. The two list
 * constructors differ. One normalizes in place and wraps the list read-only, and the other copies
 * it into a mutable list with version 1.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StringListHolder extends ParcelableBase {
    public static final Parcelable.Creator<StringListHolder> CREATOR = new TrendDataCreator();
    public final int version;
    public List<String> entries;

    /**
     * Overwrites each element of the caller's list with its normalized form, then exposes that
     * same list read-only. A null or empty list gives an immutable empty list.
     */
    public StringListHolder(int i, List<String> list) {
        version = i;
        if (list != null && !list.isEmpty()) {
            for (int index = 0; index < list.size(); index++) {
                list.set(index, TextUtil.normalize(list.get(index)));
            }
            entries = Collections.unmodifiableList(list);
            return;
        }
        entries = Collections.emptyList();
    }

    /**
     * null selects the List overload, giving version 1 and an empty, mutable ArrayList.
     */
    public StringListHolder() {
        this(null);
    }

    /**
     * Copies the elements, so later changes to the caller's list do not show here.
     */
    public StringListHolder(List<String> list) {
        version = 1;
        entries = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            entries.addAll(list);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position is passed to finishVariableData, which closes the object once all
        // fields are written.
        int headerPosition = SafeParcelWriter.beginVariableData(parcel, 20293);
        int versionValue = version;
        SafeParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(versionValue);
        SafeParcelWriter.writeStringList(parcel, 2, entries, false);
        SafeParcelWriter.finishVariableData(parcel, headerPosition);
    }
}
