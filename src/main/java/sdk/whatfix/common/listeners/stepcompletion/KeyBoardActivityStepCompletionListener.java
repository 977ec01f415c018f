/*
 * Registers one text watcher on the step's view when that view is a TextView, and the watcher
 * completes the step after every change. disableTextWatcher unregisters that same instance.
 */
package sdk.whatfix.common.listeners.stepcompletion;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

/** Typing into the step's text field completes the step. */
public class KeyBoardActivityStepCompletionListener extends StepCompletionListener {
    private final TextView textView;
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs on every change, including text set by code, so each keystroke calls
            // completeStep again until the watcher is removed.
            completeStep();
        }
    };

    /** A view that takes no text never completes the step. */
    public KeyBoardActivityStepCompletionListener(View view) {
        // Non-text views leave the field null, which both the constructor and disableTextWatcher
        // check.
        textView = view instanceof TextView ? (TextView) view : null;
        if (textView != null) {
            textView.addTextChangedListener(textWatcher);
        }
    }

    public void disableTextWatcher() {
        if (textView != null) {
            textView.removeTextChangedListener(textWatcher);
        }
    }
}
