/*
 * Runnable that loads a chat attachment's image into a circular avatar view and then completes the
 * ChatPresenter for the activity. Loading goes through BitmapUtils with a callback; on success the
 * work is posted to the main thread before the view is touched, and both success and failure end
 * by calling ChatPresenter.complete when the presenter's completed flag is still false.
 */
package com.instabug.library;

import android.app.Activity;
import android.graphics.Bitmap;

import com.instabug.chat.ChatPresenter;
import com.instabug.library.model.AssetEntity;
import com.instabug.library.ui.custom.CircularImageView;
import com.instabug.library.util.BitmapUtils;
import com.instabug.library.util.threading.PoolProvider;

import java.util.Objects;

public class AvatarImageLoader implements Runnable {

    public final ChatPresenter presenter;
    public final ChatAttachment attachment;
    public final Activity activity;
    public final CircularImageView avatarView;

    public AvatarImageLoader(ChatPresenter presenter, ChatAttachment attachment, Activity activity, CircularImageView avatarView) {
        this.presenter = presenter;
        this.attachment = attachment;
        this.activity = activity;
        this.avatarView = avatarView;
    }

    @Override
    public void run() {
        String assetUrl = (String) attachment.url;
        // With no URL nothing is loaded and the presenter is not completed here.
        if (assetUrl != null) {

            BitmapUtils.loadBitmapForAsset(activity, assetUrl,
                    AssetEntity.AssetType.IMAGE, new BitmapUtils.OnBitmapReady() {
                        @Override
                        public void onBitmapReady(final Bitmap bitmap) {
                            PoolProvider.postMainThreadTask(new Runnable() {
                                @Override
                                public void run() {
                                    Objects.requireNonNull(presenter);
                                    // A null bitmap leaves the view unchanged but still reaches
                                    // the completion step; a loaded bitmap first clears the view's
                                    // background resource.
                                    if (bitmap != null) {
                                        avatarView.setBackgroundResource(0);
                                        avatarView.setImageBitmap(bitmap);
                                    }
                                    if (!presenter.completed) {
                                        ChatPresenter.complete(presenter, activity);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onBitmapFailedToLoad() {
                            // Failure completes the presenter directly on the callback's thread,
                            // without the main-thread post used on success.
                            if (!presenter.completed) {
                                ChatPresenter.complete(presenter, activity);
                            }
                        }
                    });
        }
    }
}
