package com.eltara.k.customer.add.users;

import com.instabug.library.m91;
import com.instabug.library.mr1;
import com.eltara.k.customer.add.users.contacts.ContactsFragment;

/**
 * Page factory for the CONTACTS tab. Each call builds a new ContactsFragment.
 */
public final class AddUsersFragment$ContactsTab extends mr1 implements m91 {
    public static final AddUsersFragment$ContactsTab INSTANCE = new AddUsersFragment$ContactsTab();

    public AddUsersFragment$ContactsTab() {
        super(0);
    }

    @Override
    public Object c() {
        return new ContactsFragment();
    }
}
