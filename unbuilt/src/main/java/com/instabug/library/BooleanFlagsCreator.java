/*
 * Rebuilds a BooleanFlags from a Parcel written as a sized object of tagged fields.
 * ParcelUtils.validateObjectHeader yields the end position, the low 16 bits of each field header
 * select one of six booleans, and unknown ids are skipped, so fields may arrive in any order and
 * absent ones stay false.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

public final class BooleanFlagsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel paramParcel) {
        int s = ParcelUtils.validateObjectHeader(paramParcel);
        boolean debugViewEnabled = false;
        boolean repluginViewEnabled = false;
        boolean surveysAutoShowing = false;
        boolean bugReportingEnabled = false;
        boolean debuggerStatusBarFeatureEnabled = false;
        boolean firstRunEnded = false;
        while (paramParcel.dataPosition() < s) {
            int header = paramParcel.readInt();
            // Only the low 16 bits identify the field: a header of 0x00040003 masks to 3 and sets
            // surveysAutoShowing. A repeated id overwrites the earlier value.
            switch (header & 0xffff) {
                case 1:
                    debugViewEnabled = ParcelUtils.readBoolean(paramParcel, header);
                    break;
                case 2:
                    repluginViewEnabled = ParcelUtils.readBoolean(paramParcel, header);
                    break;
                case 3:
                    surveysAutoShowing = ParcelUtils.readBoolean(paramParcel, header);
                    break;
                case 4:
                    bugReportingEnabled = ParcelUtils.readBoolean(paramParcel, header);
                    break;
                case 5:
                    debuggerStatusBarFeatureEnabled = ParcelUtils.readBoolean(paramParcel, header);
                    break;
                case 6:
                    firstRunEnded = ParcelUtils.readBoolean(paramParcel, header);
                    break;
                default:
                    ParcelUtils.skipUnknownField(paramParcel, header);
                    break;
            }
        }
        // Confirms that reading stopped exactly at the object's end position.
        ParcelUtils.ensureAtEnd(paramParcel, s);
        BooleanFlags flags = new BooleanFlags(debugViewEnabled, repluginViewEnabled, surveysAutoShowing, bugReportingEnabled, debuggerStatusBarFeatureEnabled, firstRunEnded);
        return flags;
    }

    @Override
    public final Object[] newArray(int paramInt) {
        return new BooleanFlags[paramInt];
    }
}
