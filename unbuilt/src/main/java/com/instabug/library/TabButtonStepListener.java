/*
 * Listener on a TabLayout that turns a tab callback into one recorded user step and then removes
 * itself from tabLayout.W. Methods a and c both record a step, while b does nothing. recordTabStep
 * fills in the owner of the recorder's currentStep and reports the step through stepCallback. The
 * exception is the path that uses the Drawable in tab.a: there the bitmap is saved and
 * TabIconSaveCallback takes over.
 */
package com.instabug.library;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.google.android.material.tabs.TabLayout;
import com.instabug.library.util.BitmapUtils;
import com.instabug.library.visualusersteps.StepsContext;
import com.instabug.library.visualusersteps.VisualUserStepsHelper;

public class TabButtonStepListener implements TabLayout.c<TabLayout.g> {

    /**
     * All four collaborators are fixed at construction, and three of them are handed on to
     * TabIconSaveCallback on the Drawable path.
     */
    public final StepsRecorder stepsRecorder;
    public final TabLayout tabLayout;
    public final StepsRecorder.StepRecordedCallback stepCallback;
    public final StepsContext stepsContext;

    public TabButtonStepListener(StepsRecorder stepsRecorder,
                                 TabLayout tabLayout,
                                 StepsRecorder.StepRecordedCallback stepCallback,
                                 StepsContext stepsContext) {
        this.stepsRecorder = stepsRecorder;
        this.tabLayout = tabLayout;
        this.stepCallback = stepCallback;
        this.stepsContext = stepsContext;
    }

    @Override
    public void a(TabLayout.g tab) {
        recordTabStep(tab, tabLayout);
    }

    @Override
    public void b(TabLayout.g tab) {
        // no-op
    }

    @Override
    public void c(TabLayout.g tab) {
        recordTabStep(tab, tabLayout);
    }

    public final void recordTabStep(TabLayout.g tab, TabLayout tabLayout) {
        // A null tab still reports currentStep, but its owner is left as it was.
        if (tab != null) {
            // String.format wraps the text in quotes, so a tab.b of Home gives the button "Home".
            // Every direct report casts stepCallback, so it must be a
            // VisualStepsTracker.StepHandler.
            if (!TextUtils.isEmpty(tab.b)) {
                // a tab with text is recorded by its text, a tab with only an icon by a snapshot of the icon,
                // any other tab by its view's content description
                String owner = String.format("the button \"%s\"", tab.b.toString());
                NotificationHelper stepData = stepsRecorder.currentStep;
                stepData.owner = owner;

                ((VisualStepsTracker.StepHandler) stepCallback).onStepRecorded(stepsContext, stepData);
            } else if (tab.a != null && !VisualUserStepsHelper.isPrivateView(tabLayout)) {
                // This path reports no step itself; it passes the current time to
                // saveDrawableBitmap and leaves reporting to TabIconSaveCallback. If isPrivateView
                // flags tabLayout, this path is skipped and the content description or the generic
                // owner is used.
                Drawable icon = tab.a;
                BitmapUtils.saveDrawableBitmap(icon, System.currentTimeMillis(),
                        new TabIconSaveCallback(stepsRecorder, stepCallback, stepsContext));
            } else if (!TextUtils.isEmpty(tab.g != null ? tab.g.getContentDescription() : null)) {
                // An empty or missing content description on tab.g falls through to the generic
                // owner "a button".
                String owner = String.format("the button \"%s\"", tab.g != null ?
                        tab.g.getContentDescription() : null);
                NotificationHelper stepData = stepsRecorder.currentStep;
                stepData.owner = owner;

                ((VisualStepsTracker.StepHandler) stepCallback).onStepRecorded(stepsContext, stepData);
            } else {
                NotificationHelper stepData = stepsRecorder.currentStep;
                stepData.owner = "a button";

                ((VisualStepsTracker.StepHandler) stepCallback).onStepRecorded(stepsContext, stepData);
            }
        } else {
            NotificationHelper stepData = stepsRecorder.currentStep;
            ((VisualStepsTracker.StepHandler) stepCallback).onStepRecorded(stepsContext, stepData);
        }

        // Removal happens on every call, whichever branch ran, including for a null tab.
        tabLayout.W.remove(this);
    }
}
