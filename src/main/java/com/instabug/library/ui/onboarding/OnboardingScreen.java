/*
 * Only a public loader field, set and read by other code.
 */
package com.instabug.library.ui.onboarding;

import com.instabug.library.ItemsView;

/** The onboarding screen, with the loader it shows while its items load. */
public class OnboardingScreen {
    public ItemsView loader;
}
