/*
 * A no-argument function whose invoke returns a new ContactsFragment on every call, so each
 * request for the CONTACTS page in AddUsersFragment's tab list gets its own fragment instance.
 */
package com.eltara.k.customer.add.users;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.eltara.k.customer.add.users.contacts.ContactsFragment;

public final class AddUsersFragment$ContactsTab extends Lambda implements Function0 {
    public static final AddUsersFragment$ContactsTab INSTANCE = new AddUsersFragment$ContactsTab();

    public AddUsersFragment$ContactsTab() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ContactsFragment();
    }
}
