/*
 * Sets up the add-users screen once its view exists. N puts the localized title on the hosting
 * activity's toolbar, then fills the fragment's pager with the tab pages and ties the tab strip to
 * it. The view is treated as the AddUsersFragment itself, so the casts assume that type, and both
 * steps reach its binding, child fragment manager and lifecycle directly.
 */
package com.instabug.library;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.eltara.k.customer.add.users.AddUsersFragment;
import com.eltara.k.customer.standalone.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * The add-users screen's presenter (one of the classes the shrinker merged into bn0, its kind 12): N sets the
 * screen's title and its two tabs (contacts, manual entry) on a pager.
 */
public final class AddUsersPresenter implements h3 {
    public final i3 b;
    public final StringResolver c;

    public AddUsersPresenter(i3 view, StringResolver strings) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(strings, "strings");
        this.b = view;
        this.c = strings;
    }

    public void N() {
        String title = c.formatString(R.string.kMCapp_addUsers_appBar_title);
        Fragment fragment = (AddUsersFragment) b;
        Objects.requireNonNull(fragment);
        FragmentActivity activity = fragment.getActivity();
        // A host that is not a BaseActivity, or no host yet, gets no title; the pager is still set
        // up.
        BaseActivity host = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (host != null) {
            host.setToolbarTitles(title, null);
        }

        AddUsersFragment addUsersFragment = (AddUsersFragment) b;
        ViewPager2 pager = addUsersFragment.getBinding().addUserViewPager;
        List pages = AddUsersFragment.tabs;
        FragmentManager fragmentManager = addUsersFragment.getChildFragmentManager();
        Lifecycle lifecycle = addUsersFragment.getLifecycle();
        // The child fragment manager and the fragment's own lifecycle make the pages belong to
        // this fragment rather than to the activity.
        pager.setAdapter(new mm3<>(pages, fragmentManager, lifecycle));

        // The adapter must be set before attach(), since TabLayoutMediator throws
        // IllegalStateException when the pager has none.
        TabLayout tabLayout = addUsersFragment.getBinding().usersTabs;
        new TabLayoutMediator(tabLayout, pager, new j3(addUsersFragment)).attach();
    }
}
