/*
 * The listener is chosen by view type: an AdapterView gets a wrapping item-selected listener, a
 * CompoundButton gets a ClickStepCompletionListener, and any other view gets nothing and never
 * completes the step. removeListeners undoes whichever of these was set up.
 */
package sdk.whatfix.common.listeners.stepcompletion;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

/**
 * Choosing another item of a list or spinner, or switching a check box, completes the step. The
 * app's own item listener is called first and put back on removal.
 */
public class SelectionChangeStepCompletionListener extends StepCompletionListener {
    private final View view;
    private AdapterView.OnItemSelectedListener appItemListener;
    private ClickStepCompletionListener toggleListener;

    public SelectionChangeStepCompletionListener(View view) {
        this.view = view;
        if (view instanceof AdapterView) {
            final AdapterView<?> adapterView = (AdapterView<?>) view;
            // The earlier listener is saved first so the wrapper can forward to it and removal can
            // restore it, even when it is null.
            appItemListener = adapterView.getOnItemSelectedListener();
            adapterView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                    if (appItemListener != null) appItemListener.onItemSelected(parent, item, position, id);
                    completeStep();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // Clearing the selection forwards to the app but does not complete the step.
                    if (appItemListener != null) appItemListener.onNothingSelected(parent);
                }
            });
        } else if (view instanceof CompoundButton) {
            // a check box or switch changes its state on click
            toggleListener = new ClickStepCompletionListener(view);
        }
    }

    public void removeListeners() {
        // Uses the same instanceof order as the constructor to pick which setup to undo.
        if (view instanceof AdapterView) {
            ((AdapterView<?>) view).setOnItemSelectedListener(appItemListener);
        } else if (toggleListener != null) {
            toggleListener.removeListener();
        }
    }
}
