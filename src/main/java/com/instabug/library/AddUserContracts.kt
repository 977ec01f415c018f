/*
 * Declares the contracts between the add-users screens and their presenters. There is a view and
 * presenter pair for the contacts tab and another for the permissions screen. Separate callbacks
 * let rows and the button report a chosen contact, a changed permission option and the
 * add-and-invite press.
 */
package com.instabug.library

import com.eltara.customer.add.config.UserConfigOption

/** The contacts tab's presenter, as ContactsFragment holds it: [d] shows the phone's contacts. */
interface f10 {
    fun d()
}

/** The contacts tab (ContactsFragment), as its presenter holds it. */
interface g10

/** A tapped contact row (ContactListItem) hands its person on. */
interface ContactsPresenterContract {
    fun onContactSelected(contact: UserConfigState)
}

/** The user permissions screen's presenter, as UserConfigFragment holds it: [d] shows the permission options. */
interface aa4 {
    fun d()
}

/** The user permissions screen (UserConfigFragment), as its presenter holds it. */
interface ba4

/** What the permission rows (PermissionOptionItem) and the screen's button call. */
interface UserConfigContract {
    fun onPermissionChanged(userConfigPermission: UserConfigOption)

    fun onAddAndInvitePressed()
}
