/*
 * Shows a survey prompt as a non-cancelable, translucent, untitled dialog built from a
 * configurable layout. Callers set the public layout, text and callback fields and then call
 * show(). show() reads the fields once, styles the buttons and illustration from the SDK color
 * theme, wires click listeners that receive the callback, and toggles the powered-by container
 * according to white labeling.
 */
package com.instabug.library;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.instabug.library.core.InstabugCore;

import java.lang.ref.WeakReference;

public class SurveyDialog {
    public final WeakReference<Activity> activityRef;
    public int layoutResId;
    public String questionText;
    public String yesText;
    public String noText;
    public SurveyCallback callback;

    public SurveyDialog(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public void show() {
        final Activity activity = activityRef.get();
        // The activity is held weakly; if it has been collected, show() returns without building
        // anything.
        if (activity == null) {
            return;
        }
        // layoutResId must be set first: its default 0 is not a valid layout, and inflating it
        // throws.
        int dialogLayout = layoutResId;
        String questionText = this.questionText;
        String yesText = this.yesText;
        String noText = this.noText;
        SurveyCallback dialogInteractionCallback = callback;

        // Build the dialog and set its content view
        final AlertDialog dialog = new AlertDialog.Builder(activity, android.R.style.Theme_Translucent_NoTitleBar)
            .create();
        final View dialogView = activity.getLayoutInflater().inflate(dialogLayout, null);
        // Installs dialogView as the dialog's custom view, clearing any layout-id view and custom
        // spacing, which is the same state AlertDialog.setView(View) leaves.
        final AlertController controller = dialog.mAlert;
        controller.mView = dialogView;
        controller.mViewLayoutResId = 0;
        controller.mViewSpacingSpecified = false;
        // Back presses and outside touches do not dismiss the dialog.
        dialog.setCancelable(false);

        final TextView questionView = dialogView.findViewById(com.instabug.survey.R.id.instabug_text_view_question);
        final Button yesBtn = dialogView.findViewById(com.instabug.survey.R.id.ib_survey_btn_yes);
        final Button noBtn = dialogView.findViewById(com.instabug.survey.R.id.ib_survey_btn_no);
        final AppCompatImageView illustration = dialogView.findViewById(com.instabug.survey.R.id.ib_survey_custom_dialog_illustration);
        final View closeButton = dialogView.findViewById(com.instabug.survey.R.id.survey_partial_close_btn);

        // Theme styling needs all three views; if any of them is missing, none is styled.
        if (yesBtn != null && noBtn != null && illustration != null) {
            // resolve the SDK's color theme
            final InstabugColorTheme selectedTheme = InstabugCore.getTheme();

            // change the surveys background style based on the SDK's color theme
            if (selectedTheme == InstabugColorTheme.InstabugColorThemeLight) {
                // Light theme: opaque white text on a black yes button, and black no text on the
                // light negative background; the dark branch inverts these colors and uses the
                // dark drawables.
                yesBtn.setTextColor(0xffffffff);
                noBtn.setTextColor(0xff000000);
                yesBtn.setBackgroundColor(0xff000000);
                noBtn.setBackgroundResource(com.instabug.survey.R.drawable.ib_survey_bg_apprating_negative);
                illustration.setImageResource(com.instabug.survey.R.drawable.ib_ic_survey_apprating_light);
            } else {
                yesBtn.setTextColor(0xff000000);
                noBtn.setTextColor(0xffffffff);
                yesBtn.setBackgroundColor(0xffffffff);
                noBtn.setBackgroundResource(com.instabug.survey.R.drawable.ib_survey_bg_apprating_negative_dark);
                illustration.setImageResource(com.instabug.survey.R.drawable.ib_ic_survey_apprating_dark);
            }
        }

        // check for custom strings
        if (questionView != null && questionText != null) {
            questionView.setText(questionText);
        }
        if (yesBtn != null && yesText != null) {
            yesBtn.setText(yesText);
        }
        if (noBtn != null && noText != null) {
            noBtn.setText(noText);
        }

        final ImageView closeDialogButton = dialogView.findViewById(com.instabug.survey.R.id.survey_partial_close_btn);
        if (closeDialogButton != null) {
            closeDialogButton.setOnClickListener(new ActivityCloseClickListener(activity));
        }

        // The callback may be null and is passed as is to the yes, no and close listeners; the yes
        // and no listeners also receive the dialog.
        final YesClickListener yesListener = new YesClickListener(dialog, dialogInteractionCallback);
        if (yesBtn != null) {
            yesBtn.setOnClickListener(yesListener);
        }

        final NoClickListener noListener = new NoClickListener(dialog, dialogInteractionCallback);
        if (noBtn != null) {
            noBtn.setOnClickListener(noListener);
        }

        final CloseClickListener closeListener = new CloseClickListener(dialogInteractionCallback);
        if (closeButton != null) {
            closeButton.setOnClickListener(closeListener);
        }

        // The powered-by container depends on the white labeling feature state
        if (dialogView.findViewById(com.instabug.survey.R.id.instabug_pbi_container) != null) {
            if (InstabugCore.getFeatureState(Feature.WHITE_LABELING) == Feature.State.ENABLED) {
                com.instabug.survey.PoweredByViews.hide(dialogView);
            } else {
                com.instabug.survey.PoweredByViews.show(activity, dialogView);
            }
        }

        // now show the dialog
        dialog.show();
    }
}
