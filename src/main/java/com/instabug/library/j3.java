/*
 * Labels each tab that TabLayoutMediator creates for the add-users pager, reading the key of the
 * page at that position from AddUsersFragment.tabs.
 */
package com.instabug.library;

import androidx.annotation.NonNull;

import com.eltara.k.customer.add.users.AddUsersFragment;
import com.eltara.k.customer.standalone.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/** Names the add-users screen's tabs after their pages' keys (AddUsersFragment.tabs: CONTACTS, ENTER_CONTACT). */
public final class j3 implements TabLayoutMediator.TabConfigurationStrategy {
    public final AddUsersFragment a;

    public j3(AddUsersFragment fragment) {
        this.a = fragment;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        String key = AddUsersFragment.tabs.get(position).a;
        // Only the key "CONTACTS" gets the contacts title; every other key, null included, gets
        // the enter-contact title.
        tab.setText(a.getString("CONTACTS".equals(key) ? R.string.kMCapp_addUsers_tab_contacts : R.string.kMCapp_addUsers_tab_enterContact));
    }
}
