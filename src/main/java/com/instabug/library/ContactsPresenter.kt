/*
 * Runs the contacts tab. d wires the permission button and a resume observer. checkPermissions
 * shows either the granted views or the missing-permission views; when permission is granted, it
 * loads invites and contacts in the view's lifecycle scope, and showContacts turns them into rows.
 * A row is marked added when the contact's formatted phone equals an invited phone. A selection is
 * stored in the main model before navigating, so the next screen finds it there.
 */
package com.instabug.library

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltara.k.common.app.setOnClick
import com.eltara.k.common.app.ui.lists.CommonBindingListAdapter
import com.eltara.k.customer.add.users.contacts.ContactsFragment
import com.eltara.k.customer.standalone.R
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch

/**
 * The contacts tab's presenter: once the contacts permission is granted, the phone's contacts (one row per number,
 * through [ContactsHelper]) are listed, those already invited (CustomerInvitesFetchCoroutine) marked as added; a tapped
 * one is the user to add, whose permissions are chosen next.
 */
class ContactsPresenter(
    val view: g10,
    private val contactsHelper: ContactsHelper,
    private val mainModel: MainModel,
    private val strings: StringResolver,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val invites: CustomerInviteRepository,
) : f10, ContactsPresenterContract {

    override fun d() {
        val fragment = view as ContactsFragment
        fragment.binding.openPhoneSettings.setOnClick { fragment.permissionLauncher.launch(Manifest.permission.READ_CONTACTS) }
        // The permission answer comes back while the tab is paused: it checks again each time it resumes.
        fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) checkPermissions()
        })
    }

    fun checkPermissions() {
        val fragment = view as ContactsFragment
        val granted = ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.READ_CONTACTS) ==
            PackageManager.PERMISSION_GRANTED
        fragment.binding.havePermissionViews.visibility = if (granted) android.view.View.VISIBLE else android.view.View.GONE
        fragment.binding.noPermissionViews.visibility = if (granted) android.view.View.GONE else android.view.View.VISIBLE
        // Runs in the view lifecycle's scope, so the load is cancelled when the view is destroyed;
        // it repeats on every resume while the permission is granted.
        if (granted) fragment.viewLifecycleOwner.lifecycleScope.launch {
            // last() collects the whole flow and keeps its final emission, throwing if nothing was
            // emitted. Null data becomes an empty list, so no row is marked added.
            val invited = flow { fetchInvitedCustomers(invites, true) }.last().data.orEmpty()
            // Each invite becomes "+" followed by the dial code and the number: 44 and 7700900123
            // give +447700900123, which must equal formattedPhone exactly.
            showContacts(contactsHelper.getContacts(), invited.map { "+${it.dialCodeNumber}${it.phoneNumber}" })
        }
    }

    private fun showContacts(byLetter: Map<String, List<UserConfigState>>, invitedPhones: List<String>) {
        val fragment = view as ContactsFragment
        // The letter groups are merged and equal entries dropped, then sorted by display name,
        // with contactId breaking ties.
        val contacts = byLetter.values.flatten().distinct().sortedWith(compareBy({ it.displayName() }, { it.contactId }))
        val items = contacts.mapIndexed { index, contact ->
            val added = invitedPhones.contains(contact.formattedPhone)
            // The id joins contactId and formattedPhone, so a contact with two numbers gives two
            // rows. Added rows get the disabled colour and the extrabold font, and only the final
            // index is marked last.
            ContactListItem(
                contact.contactId + contact.formattedPhone, contact, contact.displayName(),
                phoneNumberFormatter.formatNumber(contact.formattedPhone),
                if (added) R.color.fontDisabled else R.color.fontSecondaryDark, if (added) R.font.muli_extrabold else R.font.muli_semibold,
                strings.formatString(if (added) R.string.kMCapp_addUsers_listEntry_userAdded else R.string.kMCapp_addUsers_listEntry_addContact),
                index == contacts.size - 1
            )
        }
        val list = fragment.binding.contacts
        // An existing adapter of this type takes the new list. With no adapter yet, or one of
        // another type, a new adapter and layout manager are set.
        if ((list.adapter as? CommonBindingListAdapter<*>)?.updateItems(items) == null) {
            list.adapter = CommonBindingListAdapter(items, this, fragment.viewLifecycleOwner, ContactListItem.Companion)
            list.layoutManager = LinearLayoutManager(list.context)
        }
    }

    override fun onContactSelected(contact: UserConfigState) {
        // The contact is stored before navigating, so it is already in the model when the next
        // screen reads it.
        mainModel.setCallback(contact)
        NavHostFragment.findNavController(view as ContactsFragment).navigate(R.id.action_addUsersFragment_to_pickUserJobSite, null)
    }
}
