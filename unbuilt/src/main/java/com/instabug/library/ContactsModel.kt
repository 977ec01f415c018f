/*
 * Holds contacts and a search query as state flows and exposes the contacts filtered by that
 * query. fetchContacts loads the contacts from the helper, fetchInvitedCustomers mirrors the use
 * case's results into invitedCustomersState, and setSearchQuery feeds searchedContacts, which is
 * recomputed whenever the contacts or the query change.
 */
package com.instabug.library

import androidx.lifecycle.ViewModel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import com.instabug.library.DataResource
import com.instabug.library.NetworkFailureResult
import com.instabug.library.ResourceSuccess

class ContactsModel(
    private val contactsHelper: ContactsHelper,
    private val fetchAndObserveInvitedCustomersUseCase: FetchAndObserveInvitedCustomersUseCase,
) : ViewModel(), ContactsModelContract {
    /**
     * Starts as a NetworkFailureResult, so fetchContacts treats it as not yet loaded.
     */
    override val contactsState: MutableStateFlow<DataResource<Map<String, List<Contact>>>> = MutableStateFlow(NetworkFailureResult())

    override val invitedCustomersState: MutableStateFlow<DataResource<List<InvitedCustomer>>> = MutableStateFlow(NetworkFailureResult())

    private val searchQuery: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Both sides are lowercased, so the query "Ann" matches the full name "Joanna".
     */
    override val searchedContacts: Flow<Map<String, List<Contact>>> = combine(contactsState, searchQuery) { contactsResult, query ->
        val mappedQuery = query.lowercase()
        buildMap {
            // An empty query passes all groups through unfiltered, and null data gives an empty
            // map.
            if (query.isEmpty()) {
                putAll(contactsResult.data.orEmpty())
            } else {
                contactsResult.data?.forEach { (index, contacts) ->
                    val mappedContacts = contacts.filter { contact ->
                        val searchedFullName = contact.getFullName().lowercase()
                        val searchedEmail = contact.email.lowercase()

                        searchedFullName.contains(mappedQuery) || searchedEmail.contains(mappedQuery)
                    }
                    // Every group key is kept, even when its filtered list is empty.
                    put(index, mappedContacts)
                }
            }
        }
    }

    override fun fetchInvitedCustomers() {
        viewModelScope.launch {
            // Copies every emitted result into invitedCustomersState until viewModelScope is
            // cancelled.
            fetchAndObserveInvitedCustomersUseCase().collect { result ->
                invitedCustomersState.value = result
            }
        }
    }

    override fun fetchContacts() {
        // Skips loading once the contacts are a ResourceSuccess, so later calls reuse them.
        if (contactsState.value !is ResourceSuccess) viewModelScope.launch {
            contactsState.value = ResourceSuccess(
                value = contactsHelper.getContacts(),
            )
        }
    }

    override fun setSearchQuery(query: String) {
        searchQuery.value = query
    }
}
