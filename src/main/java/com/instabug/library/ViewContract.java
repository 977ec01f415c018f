/*
 * Fragment-backed view contract that adds calls to show and hide content.
 */
package com.instabug.library;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;

public interface ViewContract extends BaseContract.View<Fragment> {
    void showContent();

    void hideContent();
}
