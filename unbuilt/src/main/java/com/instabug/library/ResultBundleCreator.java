/*
 * Rebuilds a ResultBundle from a parcel: it reads field headers up to the object's end position,
 * keeps the bundle stored as field 2 and skips every other field.
 */
package com.instabug.library;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ResultBundleCreator implements Parcelable.Creator {
	public ResultBundleCreator() {
	}

	@Override
	public Object createFromParcel(Parcel parcel) {
		int end = ParcelReader.validateObjectHeader(parcel);
		Bundle bundle = null;

		while(parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// The low 16 bits of each header hold the field number; if field 2 appears twice, the
			// later bundle wins.
			if ((65535 & header) != 2) {
				ParcelReader.skipUnknownField(parcel, header);
			} else {
				bundle = ParcelReader.createBundle(parcel, header);
			}
		}

		ParcelReader.ensureAtEnd(parcel, end);
		return new ResultBundle(bundle);
	}

	@Override
	public Object[] newArray(int size) {
		return new ResultBundle[size];
	}
}
