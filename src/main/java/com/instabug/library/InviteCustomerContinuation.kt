/*
 * Builds an API invite request from a CustomerInviteRequest, sends it on the IO dispatcher and
 * emits the DataResource result after an initial LoadingResult. On success it also updates the
 * repository's invitedCustomers holder with the request's filter.
 */
package com.instabug.library

import java.util.Locale
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

internal suspend fun CustomerInviteRepository.inviteCustomer(inviteRequest: CustomerInviteRequest): Flow<DataResource<Unit>> = flow {
    // LoadingResult is always emitted first, before the request is built or sent.
    emit(LoadingResult())
    val request = with(inviteRequest) {
        InviteCustomerRequest(
            userName = userName,
            whatsappNumber = whatsappNumber,
            selectedValuesPerDimension = siteSelections.map { selection ->
                SiteSelectionApiObject(siteId = selection.siteId, selectedValues = selection.selected)
            },
            emails = users.map { UserSelectionApiObject(email = it.email) },
            roles = roles.map { role -> UserRoleApiObject(role.name.lowercase(Locale.getDefault())) },
            privilegedRoles = filter?.let { f ->
                InviteFilterApiObject(selectedValuesPerDimension = f.selectedValuesPerDimension, selectedValues = f.selectedValues)
            }
        )
    }
    val call = invitationApi.inviteCustomer(request)
    val filters = inviteRequest.filter
    // executeForResult blocks while the request runs, so it is moved to ioDispatcher.
    val result = withContext(dispatcherProvider.ioDispatcher) { call.executeForResult() }
    if (result is ResourceSuccess) {
        // If the request had no filter, or invitedCustomers held null, the holder is set to null
        // instead of being left as it was.
        invitedCustomers.value = filters?.let { newFilters ->
            invitedCustomers.value?.plus(newFilters)
        }
    }
    emit(result)
}
