/*
 * Turns each emitted map of contacts grouped by letter into one sorted list of rows for the
 * contacts RecyclerView. It marks numbers that are already invited and shows each number's phone
 * type when a contact has several numbers. The rows go into the fragment's list adapter, which is
 * created on the first emission and updated after that. Instances are passed to collect by
 * handlePermissionGranted.
 */
package com.instabug.library

import android.provider.ContactsContract
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltara.k.common.app.ui.lists.CommonBindingListAdapter
import com.eltara.k.customer.add.users.contacts.ContactsFragment
import com.eltara.k.customer.standalone.R
import kotlinx.coroutines.flow.FlowCollector

class ContactsListCollector(
    private val presenter: ContactsPresenter,
    private val invitedCustomers: List<InvitedCustomer>
) : FlowCollector<Map<String, List<UserConfigState>>> {

    override suspend fun emit(value: Map<String, List<UserConfigState>>) {
        val byLetter = value
        val navigator = presenter.navigator

        // Built as "+" plus dial code plus number, e.g. dial code 49 and number 1701234 give
        // "+491701234", and matched to formattedPhone by exact string equality.
        val invitedPhones = invitedCustomers.map { "+${it.dialCodeNumber}${it.phoneNumber}" }

        // Sorting by name and then by contactId keeps all numbers of one contact next to each
        // other, which the type-label check below relies on.
        val contacts = byLetter.values.flatten()
            .distinct()
            .sortedWith(compareBy<UserConfigState>({ it.displayName() }, { it.contactId }))

        val adapterData: List<Any> = contacts
            .mapIndexed { index, contact ->
                val (btnText, btnTextColor, font) = if (invitedPhones.contains(contact.formattedPhone)) {
                    Triple(
                        navigator.stringProvider.getString(R.string.kMCapp_addUsers_listEntry_userAdded),
                        R.color.fontDisabled,
                        R.font.muli_extrabold
                    )
                } else {
                    Triple(
                        navigator.stringProvider.getString(R.string.kMCapp_addUsers_listEntry_addContact),
                        R.color.fontSecondaryDark,
                        R.font.muli_semibold
                    )
                }

                val displayName: String = contact.displayName()

                // At index 0 previous is null, and at the last index the next lookup is null, so
                // the ends compare against nothing.
                val previous = contacts.getOrNull(index - 1)
                val current = contacts.getOrNull(index)
                // The phone type is only shown when the same contact is listed right before or after this entry
                val typeString = if (current != null && (current.contactId == previous?.contactId ||
                            current.contactId == contacts.getOrNull(index + 1)?.contactId)
                ) {
                    "(${ContactsContract.CommonDataKinds.Phone.getTypeLabel(navigator.context.resources, current.phoneType, "") ?: ""})"
                } else {
                    null
                }

                val label = navigator.phoneNumberFormatter.getFormattedPhoneNumber(contact.formattedPhone) +
                        (typeString?.let { " $it" } ?: "")

                ContactItem(
                    contact.contactId,
                    contact,
                    displayName,
                    label,
                    btnTextColor,
                    font,
                    btnText,
                    index == byLetter.size - 1
                )
            }
            .ifEmpty { listOf(EmptyStateItem("NO_MATCHED_CONTACT_ID")) }

        with(presenter.view as ContactsFragment) {
            binding.recyclerView.let {
                (it.adapter as? CommonBindingListAdapter<Any>)?.updateItems(adapterData) ?: run {
                    it.adapter = CommonBindingListAdapter(
                        adapterData,
                        this.presenter,
                        viewLifecycleOwner,
                        ContactItem.ITEM_TYPE,
                        EmptyStateItem.ITEM_TYPE
                    )
                    it.layoutManager = LinearLayoutManager(it.context)
                }
                it.h0(0)
            }
        }
    }
}
