/*
 * Wraps the view's existing accessibility delegate in one that forwards every event and then
 * completes the step on a click event. Removal puts the wrapped delegate back.
 */
package sdk.whatfix.common.listeners.stepcompletion;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * A click on the step's element completes the step. Every View.performClick reports a click
 * through the view's accessibility delegate, so the app's own click listener stays in place.
 */
public class ClickStepCompletionListener extends StepCompletionListener {
    private final View view;
    private final View.AccessibilityDelegate appDelegate;

    public ClickStepCompletionListener(View view) {
        this.view = view;
        // The delegate is read before it is replaced so that removeListener can restore it; a
        // second listener on the same view would capture the first wrapper.
        this.appDelegate = view.getAccessibilityDelegate();
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                if (appDelegate != null) {
                    appDelegate.sendAccessibilityEvent(host, eventType);
                } else {
                    // With no app delegate, the base class's default behaviour still sends the
                    // event.
                    super.sendAccessibilityEvent(host, eventType);
                }
                // Completion runs after forwarding, so the app's delegate sees the click first.
                if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    completeStep();
                }
            }
        });
    }

    public void removeListener() {
        view.setAccessibilityDelegate(appDelegate);
    }
}
