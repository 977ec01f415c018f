/*
 * Parcelable wrapper around one Intent, written with SafeParcelWriter and recreated through
 * CREATOR.
 */
package com.instabug.library;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentParcel extends ParcelableBase {

    public static final Parcelable.Creator<IntentParcel> CREATOR = new IntentParcelCreator();

    public Intent intent;

    public IntentParcel(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // finishObjectHeader takes the position returned here, so field 1, the intent, must be
        // written between the two calls.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest, 20293);
        SafeParcelWriter.writeParcelable(dest, 1, this.intent, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader);
    }

}
