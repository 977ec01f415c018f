/*
 * Binds a presenter to a ScreenshotView through BasePresenter; interactor is public and assigned
 * from outside.
 */
package com.instabug.library;

import com.instabug.library.core.ui.BasePresenter;

public class FormPresenter extends BasePresenter<ScreenshotView> {
    public CancelHandle interactor;

    public FormPresenter(ScreenshotView view) {
        super(view);
    }
}
