/*
 * Base dialog with a shared frame: a title area, body text, cancel and continue buttons, and
 * optional subclass content placed in its dialogContent container. onCreateView builds the frame.
 * onViewCreated binds the views, then calls setupContent and setupButtons, and then sets
 * viewCreated. A cancel or continue tap calls the ContinueListener when one is set and then
 * dismisses. A dialog cancel only calls the listener. Subclasses set contentLayoutRes in their
 * constructor and may replace button handlers.
 */
package com.eltara.k.common.app.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import com.instabug.library.Logger;
import androidx.appcompat.app.AppCompatDialog;
import com.instabug.library.ContinueListener;
import com.eltara.k.customer.standalone.R;

public abstract class DefaultKubikDialogFragment extends BaseDialogFragment {


    @BindView(R.id.fragmentDialogBaseLayout)
    public RelativeLayout baseLayout;


    @BindView(R.id.layoutWithPadding)
    public RelativeLayout titleContainersContainer;


    @BindView(com.instabug.all.R.id.title)
    public RelativeLayout titleContainer;


    @BindView(R.id.holder_title)
    public TextView title;


    @BindView(R.id.holder_body_text)
    public TextView bodyText;


    @BindView(R.id.buttonsHolder)
    public LinearLayout buttons;

    @BindView(R.id.cancelButton)
    public Button cancelButton;


    @BindView(R.id.continueButton)
    public Button continueButton;

    @BindView(R.id.titleImage)
    public ImageView titleImage;

    public Unbinder contentUnbinder;

    /**
     * Set by callers; onDetach clears it so the dialog drops it when it leaves its host.
     */
    public ContinueListener listener;

    /**
     * Becomes true once setupContent and setupButtons have run. Subclasses check it before
     * touching bound views, and nothing here resets it.
     */
    public boolean viewCreated = false;
    /**
     * The default of -1 fails the >= 0 check in onCreateView, so the frame then gets no extra
     * content.
     */
    public int contentLayoutRes = -1;



    public abstract void setupContent();

    public void setupButtons() {
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a double tap acts once.
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    listener.a();
                } else {
                    Logger.error("UI", "OnContinueListener is null, can't notify cancel. Make sure the parent fragment/activity implements an OnContinueListener.");
                }
                DefaultKubikDialogFragment.this.dismiss();
            }
        });
        continueButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (listener != null) {
                    listener.b();
                } else {
                    Logger.error("UI", "OnContinueListener is null, can't notify continue. Make sure the parent fragment/activity implements an OnContinueListener.");
                }
                DefaultKubikDialogFragment.this.dismiss();
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses an AppCompatDialog with the fragment's theme, and the window starts with the
        // keyboard hidden.
        Dialog dialog = new AppCompatDialog(getContext(), getTheme());
        dialog.requestWindowFeature(1);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        return dialog;
    }

    /**
     * Runs when the dialog is cancelled, for example with back. It calls the listener's a() but
     * does not call dismiss itself.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (listener != null) {
            listener.a();
        } else {
            Logger.error("UI", "OnContinueListener is null, can't notify cancel. Make sure the parent fragment/activity implements an OnContinueListener.");
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Replaces the base lookup entirely: the frame is always fragment_dialog_base.
        View content = inflater.inflate(R.layout.fragment_dialog_base, container, false);
        if (contentLayoutRes >= 0) {
            RelativeLayout contentFrame = content.findViewById(R.id.dialogContent);
            // container only supplies layout params. The view is then added to dialogContent by
            // hand, since that inner frame is its real parent.
            View contentView = inflater.inflate(contentLayoutRes, container, false);
            contentFrame.addView(contentView);
        }
        return content;
    }

    @Override
    public void onDestroyView() {
        // super releases baseUnbinder first, then this binding. Each is a separate binding object,
        // so the second unbind does not throw.
        super.onDestroyView();
        if (contentUnbinder != null) {
            contentUnbinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated(
            View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentUnbinder = ButterKnife.bind(this, view);
        // setupContent needs the bound views, so it must follow the bind. It runs before
        // setupButtons, and viewCreated turns true only after both.
        setupContent();
        setupButtons();
        viewCreated = true;
    }


}
