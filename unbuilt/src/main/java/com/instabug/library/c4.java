package com.instabug.library;

import androidx.lifecycle.LiveData;

import com.google.android.gms.maps.model.LatLng;

/**
 * Interface exposing location and address state as LiveData plus flags set by the screen.
 */
public interface c4 extends xe3<z4> {
  boolean B0();

  LiveData<nu1<zv1>> D();

  void G3(bv1 addressModel);

  LiveData<bv1> K2();

  boolean L();

  void Q4(boolean selectionMode);

  void V0(boolean visible);

  LiveData<nu1<bv1>> X2(z4 requestParams);

  LiveData<nu1<bv1>> Y3(in3 jobsite);

  LiveData<nu1<bv1>> Z2(LatLng currentLatLng, in3 jobsite);

  void f(boolean busy);

  boolean g4();

  void i();

  boolean j();

  LiveData<Boolean> l2();

  boolean n();

  boolean p();

  void t1(boolean editable);

  void x(boolean expanded);
}
