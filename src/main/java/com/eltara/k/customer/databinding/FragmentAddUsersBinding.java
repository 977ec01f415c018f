/*
 * Holds the add-users views: a ViewPager2 of pages and a TabLayout of tabs, plus the root, each
 * stored once by the constructor.
 */
package com.eltara.k.customer.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/** View binding of layout/fragment_add_users.xml (the views its fragment uses). */
public final class FragmentAddUsersBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ViewPager2 addUserViewPager;
    public final TabLayout usersTabs;

    /**
     * Nothing here links the tabs to the pager, so that pairing falls to the code using this
     * binding.
     */
    public FragmentAddUsersBinding(ConstraintLayout rootView, ViewPager2 addUserViewPager, TabLayout usersTabs) {
        this.rootView = rootView;
        this.addUserViewPager = addUserViewPager;
        this.usersTabs = usersTabs;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
