/*
 * Declares a contract, extending xe3 over z4, that exposes address and geo-point lookups as
 * LiveData streams wrapped in DataResource, plus boolean queries and setters for selection,
 * visibility, busy, editable and expanded state.
 */
package com.instabug.library;

import androidx.lifecycle.LiveData;

import com.google.android.gms.maps.model.LatLng;

public interface c4 extends xe3<z4> {
  boolean B0();

  LiveData<DataResource<GeoPoint>> D();

  void G3(AddressModel addressModel);

  LiveData<AddressModel> K2();

  boolean L();

  void Q4(boolean selectionMode);

  void V0(boolean visible);

  LiveData<DataResource<AddressModel>> X2(z4 requestParams);

  LiveData<DataResource<AddressModel>> Y3(SiteModel jobsite);

  /**
   * Takes both a coordinate and a SiteModel, while Y3 takes only the SiteModel.
   */
  LiveData<DataResource<AddressModel>> Z2(LatLng currentLatLng, SiteModel jobsite);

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
