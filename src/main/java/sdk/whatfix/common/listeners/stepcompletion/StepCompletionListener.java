/*
 * Gives every subclass one completeStep that hands completion to StepCompletionUtil, so subclasses
 * decide only when to call it.
 */
package sdk.whatfix.common.listeners.stepcompletion;

import sdk.whatfix.player.utils.StepCompletionUtil;

/**
 * Watches for the user action that completes the walkthrough's current step; the action depends
 * on the step's completion rule.
 */
public abstract class StepCompletionListener {

    /** Completes the step: the listeners are removed and the walkthrough page moves on. */
    public void completeStep() {
        StepCompletionUtil.doStepCompletion();
    }
}
