/*
 * Runs the action for a click on an attachment row of the reporting screen, chosen by the clicked
 * view id. An image or edit click hides the keyboard and disables the report views. When the row's
 * image has a drawable, it then replaces the fragment container with an annotation screen, given
 * the presenter's email, the file URI and the attachment name. A remove click hands the attachment
 * to the presenter. A video click pushes a video player, or shows the adapter's loading state when
 * no fragment manager is available. Every path ends by cancelling and clearing the fragment's
 * pending click runnable.
 */
package com.instabug.library;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.instabug.bug.AnnotationFragment;
import com.instabug.bug.view.reporting.ReportingFragment;
import com.instabug.library.internal.video.VideoPlayerFragment;
import com.instabug.library.model.Attachment;
import com.instabug.library.util.KeyboardUtils;

import java.io.File;

public class AttachmentClickHandler implements Runnable {
    
    /**
     * Fragment whose presenter, fragment manager, adapter and pending-click fields this task reads
     * and resets.
     */
    public final ReportingFragment reportFragment;
    /**
     * View id of the clicked widget; ids other than the four checked below only reach the cleanup
     * at the end.
     */
    public final int clickedId;
    public final View itemView;
    public final Attachment attachment;
    
    public AttachmentClickHandler(ReportingFragment reportFragment, int clickedId, View itemView, Attachment attachment) {
        this.reportFragment = reportFragment;
        this.clickedId = clickedId;
        this.itemView = itemView;
        this.attachment = attachment;
    }
    
    @Override
    public void run() {
        
        // Tapping the thumbnail and tapping its edit button lead to the same annotation screen.
        if (clickedId == com.instabug.bug.R.id.instabug_attachment_img_item ||
                clickedId == com.instabug.bug.R.id.instabug_btn_image_edit_attachment) {

            ReportingFragment fragment = reportFragment;
            if (fragment.presenter != null) {
                Attachment attachment = this.attachment;
                // The presenter is cast to AttachmentPresenter, so a presenter of another type
                // throws ClassCastException here.
                String email = ((AttachmentPresenter) fragment.presenter).getEmail();
                if (fragment.getActivity() != null) {
                    KeyboardUtils.hide(fragment.getActivity());
                }

                if (attachment.getLocalPath() != null) {
                    // Views are disabled before the image view or drawable is checked, so this
                    // happens even when no annotation screen ends up opened.
                    fragment.setViewsEnabled(false);
                    FragmentTransaction ft;
                    if (fragment.getFragmentManager() != null) {
                        FragmentManager fragmentManager = fragment.getFragmentManager();
                        ft = fragmentManager.beginTransaction();
                    } else {
                        // A null transaction makes the shared-element and replace steps below get
                        // skipped rather than fail.
                        ft = null;
                    }
                    Uri imageUri = Uri.fromFile(new File(attachment.getLocalPath()));
                    ImageView imageView = itemView.findViewById(com.instabug.bug.R.id.instabug_img_attachment);
                    if (imageView != null) {

                        String transitionTransName = imageView.getTransitionName();

                        if (transitionTransName != null) {
                            if (ft != null) {
                                // The thumbnail is registered as a shared element on the same
                                // transaction, so it must happen before the commit below.
                                ft.addSharedElement(imageView, transitionTransName);
                            }
                        }

                        // The cast does not change the null check, but a drawable that is not a
                        // BitmapDrawable throws ClassCastException here.
                        if ((BitmapDrawable) imageView.getDrawable() != null) {

                            if (ft != null) {
                                int containerId = com.instabug.bug.R.id.instabug_fragment_container;
                                String attachmentTitle = attachment.getName();
                                AnnotationFragment annotationFragment = new AnnotationFragment();
                                Bundle data = new Bundle();
                                // The presenter's email travels under the "title" key, next to the
                                // file URI and the attachment name.
                                data.putString("title", email);
                                data.putParcelable("image_uri", imageUri);
                                data.putString("name", attachmentTitle);
                                annotationFragment.setArguments(data);
                                // replace rather than add takes the reporting fragment out of the
                                // container; the "annotation" back-stack entry restores it on
                                // Back.
                                ft.replace(containerId, annotationFragment, "annotation");
                                ft.addToBackStack("annotation");
                                ft.commit();
                            }
                        }
                    }
                }
            }

        } else if (clickedId == com.instabug.bug.R.id.instabug_btn_remove_attachment) {

            ReportingFragment fragment = reportFragment;
            if (fragment.presenter != null) {
                ((AttachmentPresenter) fragment.presenter).removeAttachment(attachment);
            }

        } else if (clickedId == com.instabug.bug.R.id.instabug_attachment_video_item) {

            // Videos without a local file are ignored apart from the cleanup at the end.
            if (attachment.getLocalPath() != null) {
                ReportingFragment fragment = reportFragment;
                String localPath = attachment.getLocalPath();
                if (localPath != null && fragment.getFragmentManager() != null) {
                    FragmentManager fragmentManager = fragment.getFragmentManager();
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    // add keeps the reporting fragment underneath the player, unlike the replace
                    // used for images.
                    ft.add(com.instabug.bug.R.id.instabug_fragment_container,
                            VideoPlayerFragment.newInstance(localPath), "video_player");
                    ft.addToBackStack("play video");
                    ft.commit();
                } else {
                    // No fragment manager to host the player: show the loading state instead
                    ProgressBar progressBar = fragment.attachmentsAdapter.videoProgressBar;
                    // The adapter's progress bar is made visible only if it exists and is not
                    // already visible.
                    if (!(progressBar != null && progressBar.getVisibility() == View.VISIBLE)) {
                        ProgressBar loadingBar = fragment.attachmentsAdapter.videoProgressBar;
                        if (loadingBar != null) {
                            loadingBar.setVisibility(View.VISIBLE);
                        }
                    }
                    ImageView playButton = fragment.attachmentsAdapter.videoPlayButton;
                    // The play button is hidden only when it exists and is currently visible.
                    if (playButton != null && playButton.getVisibility() == View.VISIBLE) {
                        ImageView visiblePlayButton = fragment.attachmentsAdapter.videoPlayButton;
                        if (visiblePlayButton != null) {
                            visiblePlayButton.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

        // Cleanup runs for every clicked id, so the fragment's queued click is cancelled and then
        // forgotten by nulling clickRunnable, even after an ignored id.
        if (reportFragment.clickHandler != null) {
            if (reportFragment.clickRunnable != null) {
                reportFragment.clickHandler.removeCallbacks(reportFragment.clickRunnable);
            }
        }
        reportFragment.clickRunnable = null;
    }
}
