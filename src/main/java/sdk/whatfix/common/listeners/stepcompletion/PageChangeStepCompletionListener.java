/*
 * Keeps the latest listener in a static field: newInstance replaces any earlier one, and
 * getInstance returns it or null before the first call and after removal.
 */
package sdk.whatfix.common.listeners.stepcompletion;

/**
 * Leaving the screen completes the step: the activity pause asks the current instance, if any, to
 * complete it. One instance at a time.
 */
public class PageChangeStepCompletionListener extends StepCompletionListener {
    private static PageChangeStepCompletionListener instance;

    private PageChangeStepCompletionListener() {
    }

    public static synchronized PageChangeStepCompletionListener newInstance() {
        instance = new PageChangeStepCompletionListener();
        return instance;
    }

    public static synchronized PageChangeStepCompletionListener getInstance() {
        return instance;
    }

    public synchronized void removeListener() {
        // An older instance removing itself leaves a newer current instance in place.
        if (instance == this) {
            instance = null;
        }
    }
}
