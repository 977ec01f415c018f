package com.eltara.k.customer.add.users;

import com.instabug.library.m91;
import com.instabug.library.mr1;
import com.eltara.k.customer.add.users.edit.EditContactFragment;

/**
 * Page factory for the ENTER_CONTACT tab. Each call builds a new EditContactFragment.
 */
public final class AddUsersFragment$EnterContactTab extends mr1 implements m91 {
    public static final AddUsersFragment$EnterContactTab INSTANCE = new AddUsersFragment$EnterContactTab();

    public AddUsersFragment$EnterContactTab() {
        super(0);
    }

    @Override
    public Object c() {
        return new EditContactFragment();
    }
}
