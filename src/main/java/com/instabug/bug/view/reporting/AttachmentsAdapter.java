/*
 * bind rebuilds the list from the fragment's attachments list each time. It clears the
 * LinearLayout and inflates one row per attachment, decoding the row's image from the attachment's
 * local path. The row, its edit button and its remove button share one listener, which hands the
 * clicked view's id, the row and the attachment to ReportingFragment.onAttachmentClicked.
 */
package com.instabug.bug.view.reporting;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.instabug.bug.R;
import com.instabug.library.model.Attachment;

/** The report form's attachment rows: each image with its name, edit and remove buttons. */
public class AttachmentsAdapter {
    /** The loading state and play button of a video row (the form lists no videos). */
    public ProgressBar videoProgressBar;
    public ImageView videoPlayButton;
    final ReportingFragment fragment;
    final LinearLayout list;

    AttachmentsAdapter(ReportingFragment fragment, LinearLayout list) {
        this.fragment = fragment;
        this.list = list;
    }

    void bind() {
        // Clearing first keeps repeated bind calls from stacking duplicate rows.
        list.removeAllViews();
        for (Attachment attachment : fragment.attachments) {
            // The row is inflated with attachToRoot false and added below, so it gets the list's
            // layout params without being added twice.
            View row = LayoutInflater.from(list.getContext()).inflate(R.layout.instabug_lyt_attachment_image, list, false);
            ((TextView) row.findViewById(R.id.instabug_attachment_name)).setText(attachment.getName());
            ((ImageView) row.findViewById(R.id.instabug_img_attachment)).setImageBitmap(BitmapFactory.decodeFile(attachment.getLocalPath()));
            // The id of the clicked view is the only thing that tells a tap on the row from a tap
            // on edit or remove.
            View.OnClickListener click = v -> fragment.onAttachmentClicked(v.getId(), row, attachment);
            row.setOnClickListener(click);
            row.findViewById(R.id.instabug_btn_image_edit_attachment).setOnClickListener(click);
            row.findViewById(R.id.instabug_btn_remove_attachment).setOnClickListener(click);
            list.addView(row);
        }
    }
}
