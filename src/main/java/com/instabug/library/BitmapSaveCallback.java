/*
 * Passes the result of a BitmapUtils bitmap save back to a BitmapSaveView. Success and error both
 * finish the view, and an error is also logged with its throwable.
 */
package com.instabug.library;

import android.net.Uri;

import com.instabug.library.util.BitmapUtils;
import com.instabug.library.util.InstabugSDKLogger;

public class BitmapSaveCallback implements BitmapUtils.OnSaveBitmapCallback {

    public final BitmapSaveView saveView;

    public BitmapSaveCallback(BitmapSaveView saveView) {
        this.saveView = saveView;
    }

    @Override
    public void onSuccess(Uri uri) {
        // The saved Uri is not used here; success only finishes the view.
        saveView.finish();
    }

    @Override
    public void onError(Throwable throwable) {
        saveView.finish();

        InstabugSDKLogger.e(this, "Error occurred while saving bitmap", throwable);
    }
}
