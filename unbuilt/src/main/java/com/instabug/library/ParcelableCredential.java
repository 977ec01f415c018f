/*
 * Parcelable pairing a credential object with a provider id string, written as a header-framed
 * parcel with two numbered fields.
 */
package com.instabug.library;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCredential extends ParcelableBase {
  public static final Parcelable.Creator<ParcelableCredential> CREATOR = new ParcelableCredentialCreator();

  public final com.google.firebase.auth.a credential;

  public final String providerId;

  public ParcelableCredential(com.google.firebase.auth.a credential, String providerId) {
    this.credential = credential;
    this.providerId = providerId;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // beginHeader returns a value that finishHeader takes to close the frame, so the field writes
    // must stay between them.
    int i = ParcelWriter.beginHeader(out, 20293);
    ParcelWriter.writeParcelable(out, 1, this.credential, flags, false);
    ParcelWriter.writeString(out, 2, this.providerId, false);
    ParcelWriter.finishHeader(out, i);
  }
}
