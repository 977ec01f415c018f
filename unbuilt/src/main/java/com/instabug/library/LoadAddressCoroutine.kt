/*
 * Loads an address for the given country name and code through the helper and posts it to the
 * LiveData as a success, or logs any Exception and posts it as an error.
 */
package com.instabug.library

import androidx.lifecycle.MutableLiveData
import com.instabug.library.DataResource

class LoadAddressCoroutine(
    private val helper: GeoCoderHelper,
    private val countryName: String?,
    private val countryCode: String?,
    private val result: MutableLiveData<DataResource<AddressModel>>
) {
    suspend operator fun invoke() {
        try {
            val address = helper.loadAddress(countryName, countryCode)
            result.postSuccess(address)
        } catch (e: Exception) {
            logError("BUSINESS", e)
            result.postError(e)
        }
    }
}
