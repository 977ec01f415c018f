/*
 * Loads the address for a coordinate and locale from the repository and posts either the address
 * or the exception to the result holder.
 */
package com.instabug.library

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

public class GeoAddressLoadContinuation(
  public val geoCoderHelper: PlacesRepository,
  public val latLng: LatLng,
  public val locale: String,
  public val resultHolder: MutableLiveData<DataResource<AddressModel>>
) {
  public suspend operator fun invoke(coroutineScope: CoroutineScope) {
    try {
      val address: AddressModel = geoCoderHelper.loadAddress(latLng, locale)
      // Posting is skipped once the scope is no longer active, so a cancelled caller receives
      // neither a late address nor a failure.
      if (coroutineScope.isActive) {
        resultHolder.postValue(address)
      }
    } catch (e: Exception) {
      Logger.error("UI", "Unable load address for coordinates", e)
      if (coroutineScope.isActive) {
        resultHolder.postFailure(e)
      }
    }
  }
}
