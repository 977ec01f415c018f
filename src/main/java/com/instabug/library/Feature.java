/*
 * Three feature constants and a nested two-value enabled or disabled state.
 */
package com.instabug.library;

/** SDK features whose state the app and the SDK's own screens read. */
public enum Feature {
    WHITE_LABELING, VP_CUSTOMIZATION, NON_FATAL_ERRORS;

    public enum State { ENABLED, DISABLED }
}
