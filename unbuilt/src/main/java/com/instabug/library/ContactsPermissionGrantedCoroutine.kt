/*
 * Reacts to each result of the contacts flow by updating the fragment's progress box. A network
 * failure shows a retry that checks permissions again and cancels the permission job. On success
 * it hides the progress box and collects the contacts into the list.
 */
package com.instabug.library

import com.eltara.k.customer.add.users.contacts.ContactsFragment

suspend fun handlePermissionGranted(
    it: DataResource,
    presenter: ContactsPresenter
) {
    if (it is LoadingResult) {
        it.component1()
        it.component2()
        (presenter.view as ContactsFragment).binding.progressBox.showError()
    }

    if (it is NetworkFailureResult) {
        (presenter.view as ContactsFragment).binding.progressBox.showRetryNetworkFailure { presenter.checkPermissions() }
        presenter.permissionJob?.cancel()
    }

    if (it is ResourceSuccess) {
        // The response must be a Pair whose first value is the invited customers; otherwise the
        // cast fails.
        val invitedCustomers = (it.response as Pair<*, *>).first as List<InvitedCustomer>
        with(presenter.view as ContactsFragment) {
            binding.progressBox.hide()
        }
        // collect suspends here until the contacts flow finishes or the coroutine is cancelled.
        presenter.model.findContactsAndMapAsMenuList()
            .collect(
                ContactsListCollector(presenter, invitedCustomers)
            )
    }
}
