/*
 * For each emitted country code, reads the first country list from the model and passes both to
 * the presenter.
 */
package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector

class CountryCodeCollector(private val presenter: CountryPickerPresenter) : FlowCollector<CountryCode> {
	
	override suspend fun emit(value: CountryCode) {
		val savedCountries = presenter.model.countries().first()
		presenter.updateCountryList(savedCountries, value)
	}
	
}
