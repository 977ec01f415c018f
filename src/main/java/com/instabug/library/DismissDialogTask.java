/*
 * A runnable that, when run, dismisses the onboarding screen's loader if one is set; the loader is
 * read at run time, not at construction.
 */
package com.instabug.library;

import com.instabug.library.ui.onboarding.OnboardingScreen;

public class DismissDialogTask implements Runnable {
    public final OnboardingScreen onboardingScreen;

    public DismissDialogTask(OnboardingScreen onboardingFragment) {
        this.onboardingScreen = onboardingFragment;
    }

    @Override
    public void run() {
        ItemsView loader = this.onboardingScreen.loader;
        if (loader != null) {
            loader.dismiss();
        }
    }
}
