/*
 * Applied to a GoogleMap, this turns on the my-location layer and then hides the map's built-in
 * my-location button through its UiSettings. The shared instance r holds no state. Google Maps
 * throws a SecurityException when location permission has not been granted.
 */
package com.instabug.library;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class k5 extends Lambda implements Function1 {
  public static final k5 r = new k5();

  public k5() {
    super(1);
  }

  @Override
  public Object invoke(Object value) {
    GoogleMap target = (GoogleMap) value;
    // The parameter name shows the map is used as a receiver. A null map fails here before any
    // setting changes.
    Intrinsics.checkNotNullParameter(target, "$this$awaitWhenCreated");
    try {
      target.setMyLocationEnabled(true);
    } catch (RuntimeRemoteException e) {
      throw e;
    }
    UiSettings component = target.getUiSettings();
    Objects.requireNonNull(component);
    try {
      component.setMyLocationButtonEnabled(false);
    } catch (RuntimeRemoteException e) {
      throw e;
    }
    return Unit.INSTANCE;
  }
}
