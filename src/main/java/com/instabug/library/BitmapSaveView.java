/*
 * A BaseContract view typed to Fragment, adding only the two calls a saver needs.
 */
package com.instabug.library;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;

/** The screen that saves an annotated screenshot: shows progress while saving, closes when done. */
public interface BitmapSaveView extends BaseContract.View<Fragment> {
    void showProgress();

    void finish();
}
