/*
 * Turns the step-completion events of a walkthrough step into listeners on the target view, keeps
 * them in a static list, and tears them all down when the step completes.
 * createStepCompletionListeners reads integer codes from a JSON array and maps each one through
 * attachStepCompletionListener. doStepCompletion removes the listeners, clears session storage and
 * tells the running walkthrough's WebView to complete the step. An ON_NEXT event creates no
 * listener but sets a static flag that callers read through isNext until it is reset.
 */
package sdk.whatfix.player.utils;

import android.view.View;

import java.util.ArrayList;

import org.json.JSONArray;

import sdk.whatfix.common.listeners.stepcompletion.ClickStepCompletionListener;
import sdk.whatfix.common.listeners.stepcompletion.KeyBoardActivityStepCompletionListener;
import sdk.whatfix.common.listeners.stepcompletion.PageChangeStepCompletionListener;
import sdk.whatfix.common.listeners.stepcompletion.SelectionChangeStepCompletionListener;
import sdk.whatfix.common.listeners.stepcompletion.StepCompletionListener;
import sdk.whatfix.player.enduser.services.WhatfixWidgetsFactory;
import sdk.whatfix.player.logger.WhatfixLogger;
import sdk.whatfix.player.model.StepCompletionActions;
import sdk.whatfix.player.ui.SpotlightUtils;

public class StepCompletionUtil {
    private static final String TAG = StepCompletionUtil.class.getSimpleName();
    /**
     * Grows across calls until removeStepCompletionListeners clears it, and may hold null entries
     * for events that produced no listener.
     */
    private static ArrayList<StepCompletionListener> stepCompletionListeners = new ArrayList<>();
    private static boolean isNext = false;


    /**
     * Returns null for ON_NEXT, for unknown actions, and when a listener constructor throws; the
     * exception is logged.
     */
    public static StepCompletionListener attachStepCompletionListener(StepCompletionActions stepCompletionActions,View view) {
        try {
            switch (stepCompletionActions) {
                case ON_CLICK:
                    return new ClickStepCompletionListener(view);
                case ON_PAGE_REFRESH:
                    return PageChangeStepCompletionListener.newInstance();
                case ON_TYPING_TEXT:
                    return new KeyBoardActivityStepCompletionListener(view);
                case ON_SELECTION_CHANGE:
                    return new SelectionChangeStepCompletionListener(view);
                case ON_NEXT:
                    // Falls through to the shared null return. The flag stays set until setNext or
                    // resetNext changes it.
                    isNext = true;
                    break;
                default:
                    WhatfixLogger.d(TAG,"No Step completion found");
            }
        }catch (Exception e){
            WhatfixLogger.printStackTrace(TAG,"attachStepCompletionListener",e);
        }
        return null;
    }

    public static void createStepCompletionListeners(JSONArray stepCompletionEvents, View view){
        try {
            for (int i = 0; i < stepCompletionEvents.length(); i++) {
                // Each element must be an Integer. Any other element throws, which stops the loop
                // but keeps the listeners added before it.
                StepCompletionActions stepCompletionAction = StepCompletionActions.generateStepCompletionActions((Integer) stepCompletionEvents.get(i));
                stepCompletionListeners.add(attachStepCompletionListener(stepCompletionAction, view));
            }
        }catch (Exception e){
            WhatfixLogger.printStackTrace(TAG,"createStepCompletionListeners",e);
        }
    }

    public static void doStepCompletion(){
        // Listeners are removed first so that none of them stays attached after the step
        // completes.
        removeStepCompletionListeners();
        WhatfixWidgetsFactory.sessionStorage.clear();
        WhatfixLogger.d(TAG,"doStepCompletion");
        if(WhatfixWidgetsFactory.getRunningWalkthrough() != null){
            if (WhatfixWidgetsFactory.getRunningWalkthrough().getWalkthroughWidget() != null && WhatfixWidgetsFactory.getRunningWalkthrough().getWalkthroughWidget().getmWebView() != null)
                WebviewUtils.completeStep(WhatfixWidgetsFactory.getRunningWalkthrough().getWalkthroughWidget().getmWebView());
            // The highlight is removed whenever a walkthrough is running, even if there is no
            // WebView to notify.
            SpotlightUtils.removeHighlight(true);
        }
    }

    public static void removeStepCompletionListeners() {
        if(stepCompletionListeners != null && !stepCompletionListeners.isEmpty()) {
            for (StepCompletionListener stepCompletionListener : stepCompletionListeners) {
                if (null != stepCompletionListener) {
                    // Each listener type has its own detach method, so this dispatches on the
                    // concrete class. Other types are not detached but are still dropped by the
                    // clear below.
                    if (stepCompletionListener instanceof ClickStepCompletionListener)
                        ((ClickStepCompletionListener) stepCompletionListener).removeListener();
                    else if (stepCompletionListener instanceof PageChangeStepCompletionListener)
                        ((PageChangeStepCompletionListener) stepCompletionListener).removeListener();
                    else if(stepCompletionListener instanceof KeyBoardActivityStepCompletionListener)
                        ((KeyBoardActivityStepCompletionListener) stepCompletionListener).disableTextWatcher();
                    else if(stepCompletionListener instanceof SelectionChangeStepCompletionListener)
                        ((SelectionChangeStepCompletionListener)stepCompletionListener).removeListeners();
                }
            }
            stepCompletionListeners.clear();
        }
    }

    public static boolean isNext() {
        return isNext;
    }

    public static void setNext(boolean next) {
        isNext = next;
    }

    public static void resetNext(){
        isNext = false;
    }

}
