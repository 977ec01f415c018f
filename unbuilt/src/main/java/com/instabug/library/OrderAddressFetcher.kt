/*
 * Copies the first stored local address that matches the order number and JSON-encoded source
 * location into the given model, then returns that model.
 */
package com.instabug.library

class OrderAddressFetcher(
    val service: CreateOrderLogisticsModel,
    val orderNumber: String,
    val source: LocationInfo,
    val model: AddressModel
) {
    suspend fun fetch(): AddressModel {
        val list = service.historyDatabase.localAddressDao()
            .findMatching(orderNumber, null, service.gson.toJson(source))
        // With no match, the model is returned unchanged.
        if (list.isNotEmpty()) {
            model.zipCode = list[0].zipCode
            // The zip code is always replaced, but a street that TextChecks finds non-empty is
            // kept.
            if (TextChecks.isEmpty(model.street)) {
                model.street = list[0].street
            }
        }
        return model
    }
}
