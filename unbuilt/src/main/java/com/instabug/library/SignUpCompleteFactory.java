package com.instabug.library;

import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.core.widget.NestedScrollView;

/**
 * {@link NestedScrollView.OnScrollChangeListener} which updates the {@link AlertController}
 * scroll indicators in response to the dialog content scrolling.
 */
public class SignUpCompleteFactory implements NestedScrollView.OnScrollChangeListener {

    public final View topView;
    public final View bottomView;

    /**
     * alertController is not kept; only the two indicator views are stored.
     */
    public SignUpCompleteFactory(AlertController alertController, View topView, View bottomView) {
        this.topView = topView;
        this.bottomView = bottomView;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Scroll offsets are ignored, and the indicators are recomputed from the view's current
        // state on every change.
        AlertController.manageScrollIndicators(v, topView, bottomView);
    }
}
