package com.instabug.library;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;

/** The view of a details screen, a fragment. */
public interface DetailsView extends BaseContract.View<Fragment> {
}
