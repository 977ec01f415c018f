/*
 * Builder collects the title, text, button text, full-screen choice and listener; show moves to
 * the UI thread, where showMethod builds an AlertDialog on the top activity. The check box starts
 * from the stored do-not-show state. Only the confirm button writes the box's state back, so
 * cancelling leaves the stored value unchanged.
 */
package sdk.whatfix.common.ui;

import android.app.AlertDialog;
import android.widget.CheckBox;

import java.util.concurrent.Callable;

import sdk.whatfix.common.WhatfixConstants;
import sdk.whatfix.common.prefs.SharedPreferenceManager;
import sdk.whatfix.player.managers.WhatfixActivityManager;
import sdk.whatfix.player.utils.ApplicationUtils;

/**
 * An information dialog for the editor with a confirm button and a "do not show again" box; the
 * box's state is kept in the SDK's preferences.
 */
public class WhatfixInfoPopUp {

    public interface PopUpClickListeners {
        void onClickDismissButton();

        void onClickConfirmButton();
    }

    /**
     * The builder itself is kept, so setter calls after build change what a later show displays.
     */
    private final Builder builder;

    private WhatfixInfoPopUp(Builder builder) {
        this.builder = builder;
    }

    public static boolean getDoNotShowState() {
        return SharedPreferenceManager.getBoolean(WhatfixConstants.DO_NOT_SHOW_POPUP);
    }

    /** The page calls this off the UI thread, so the dialog is built there. */
    public void show() {
        ApplicationUtils.runOnUIThread(new Callable<Void>() {
            @Override
            public Void call() {
                showMethod();
                return null;
            }
        });
    }

    private void showMethod() {
        // The check box and the dialog both use the activity that is on top when the UI thread
        // runs this.
        final CheckBox doNotShow = new CheckBox(WhatfixActivityManager.getTopActivity());
        doNotShow.setText("Do not show again");
        doNotShow.setChecked(getDoNotShowState());
        // A theme id of 0 lets AlertDialog use the activity's default dialog theme; fullScreen
        // picks the device default light full-screen theme instead.
        new AlertDialog.Builder(WhatfixActivityManager.getTopActivity(), builder.fullScreen
                ? android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen : 0)
                .setTitle(builder.title)
                .setMessage(builder.text)
                .setView(doNotShow)
                .setPositiveButton(builder.buttonText, (d, which) -> {
                    // Stored before the listener runs, so the listener already sees the new state
                    // through getDoNotShowState.
                    SharedPreferenceManager.setBoolean(WhatfixConstants.DO_NOT_SHOW_POPUP, doNotShow.isChecked());
                    if (builder.listener != null) builder.listener.onClickConfirmButton();
                })
                .setOnCancelListener(d -> {
                    // Cancelling, for example with back, reaches here without saving the box; a
                    // null listener skips both callbacks.
                    if (builder.listener != null) builder.listener.onClickDismissButton();
                })
                .show();
    }

    public static class Builder {
        private boolean fullScreen;
        private String buttonText;
        private String title;
        private String text;
        private PopUpClickListeners listener;

        public Builder setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return this;
        }

        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setPopupListener(PopUpClickListeners listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Fields never set stay null or false in the dialog.
         */
        public WhatfixInfoPopUp build() {
            return new WhatfixInfoPopUp(this);
        }
    }
}
