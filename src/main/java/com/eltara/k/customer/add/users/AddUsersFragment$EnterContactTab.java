/*
 * A no-argument function that creates a fresh EditContactFragment on each invoke; AddUsersFragment
 * pairs its INSTANCE with the ENTER_CONTACT key, so that page is never a shared fragment.
 */
package com.eltara.k.customer.add.users;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.eltara.k.customer.add.users.edit.EditContactFragment;

public final class AddUsersFragment$EnterContactTab extends Lambda implements Function0 {
    public static final AddUsersFragment$EnterContactTab INSTANCE = new AddUsersFragment$EnterContactTab();

    public AddUsersFragment$EnterContactTab() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new EditContactFragment();
    }
}
