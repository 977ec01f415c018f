/*
 * A base for parcelable models that fixes describeContents at 0, meaning no file descriptors are
 * flattened.
 */
package com.instabug.library;

public abstract class ParcelableBase implements ParcelableModel {
  @Override
  public final int describeContents() {
    return 0;
  }
}
