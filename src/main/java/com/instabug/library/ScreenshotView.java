/*
 * View contract for a Fragment-backed screen that can show a loading state, a screenshot bitmap or
 * an error.
 */
package com.instabug.library;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;

public interface ScreenshotView extends BaseContract.View<Fragment> {

    void setLoading(final boolean loading);

    void showScreenshot(final Bitmap screenshot);

    void showError();

}
