/*
 * Presenter bound to a DetailsView, adding nothing beyond BasePresenter's constructor.
 */
package com.instabug.library;

import com.instabug.library.core.ui.BasePresenter;

public class DetailsPresenter extends BasePresenter<DetailsView> {
    public DetailsPresenter(DetailsView view) {
        super(view);
    }
}
