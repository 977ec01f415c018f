/*
 * Presenter that saves a ready bitmap to a Uri and shows progress on its view while the save runs.
 * The view is held through BasePresenter's reference, and a BitmapSaveCallback finishes the view
 * when BitmapUtils reports the save's outcome.
 */
package com.instabug.library;

import android.graphics.Bitmap;
import android.net.Uri;

import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.util.BitmapUtils;

public class BitmapSavePresenter extends BasePresenter<BitmapSaveView> implements BitmapSaveListener {

    public BitmapSavePresenter(BitmapSaveView view) {
        super(view);
    }

    @Override
    public void onBitmapReady(Bitmap bitmap, Uri uri) {
        if (view == null) {
            return;
        }

        BitmapSaveView saveView = view.get();
        // The save needs an Android Context, so the call is dropped if the view, its view context
        // or that context is gone.
        if (saveView == null || saveView.getViewContext() == null || saveView.getViewContext().getContext() == null) {
            return;
        }

        // A null bitmap does nothing, so no progress is shown and finish is never called for it.
        if (bitmap != null) {
            saveView.showProgress();
            BitmapUtils.saveBitmap(bitmap, uri, saveView.getViewContext().getContext(), new BitmapSaveCallback(saveView));
        }
    }
}
