/*
 * Keeps the reporting settings in static volatile fields that the form and container read when
 * they run. Options are an OR of flag bits, report types are a copied array, and attachment types
 * are four booleans indexed by the ATTACHMENT_ constants. Setters replace whole values instead of
 * changing them in place, so a reader sees either the old set or the new one. The shaking
 * threshold is passed straight to InvocationManager and not kept here.
 */
package com.instabug.bug;

import com.instabug.library.Feature;
import com.instabug.library.invocation.InvocationManager;

/** Settings of the bug-reporting screen: report types, form options and attachment types. */
public final class BugReporting {
    public static final int REPORT_TYPE_BUG = 0;
    public static final int REPORT_TYPE_FEEDBACK = 1;

    /**
     * Each option is a distinct power of two, so options combine with OR without overlapping.
     */
    public static final int OPTION_COMMENT_FIELD_REQUIRED = 1;
    public static final int OPTION_EMAIL_FIELD_OPTIONAL = 2;
    public static final int OPTION_EMAIL_FIELD_HIDDEN = 4;
    public static final int OPTION_DISABLE_POST_SENDING_DIALOG = 8;

    /**
     * These are indexes into attachmentTypes, in the same order as the parameters of
     * setAttachmentTypesEnabled.
     */
    public static final int ATTACHMENT_SCREENSHOT = 0;
    public static final int ATTACHMENT_EXTRA_SCREENSHOT = 1;
    public static final int ATTACHMENT_GALLERY_IMAGE = 2;
    public static final int ATTACHMENT_SCREEN_RECORDING = 3;

    static volatile Feature.State state = Feature.State.ENABLED;
    static volatile int options;
    /**
     * By default both report types are offered, so the container shows its chooser.
     */
    static volatile int[] reportTypes = {REPORT_TYPE_BUG, REPORT_TYPE_FEEDBACK};
    static volatile boolean[] attachmentTypes = {true, true, true, true};

    private BugReporting() {
    }

    public static void setState(Feature.State newState) {
        state = newState;
    }

    public static boolean isEnabled() {
        return state == Feature.State.ENABLED;
    }

    public static void setShakingThreshold(int threshold) {
        InvocationManager.getInstance().setShakingThreshold(threshold);
    }

    /** Options are flags; the ones given replace the ones set before. */
    public static void setOptions(int... newOptions) {
        // For example, setOptions(1, 4) stores 5, so hasOption(4) is true and hasOption(2) is
        // false. Calling it with no arguments clears every option.
        int flags = 0;
        for (int option : newOptions) flags |= option;
        options = flags;
    }

    public static boolean hasOption(int option) {
        // This is true if any bit of the given value is set, so a combined value such as 5 matches
        // when either flag is on.
        return (options & option) != 0;
    }

    public static void setReportTypes(int... types) {
        // The array is cloned on set and on get, so no caller can change the stored array.
        reportTypes = types.clone();
    }

    public static int[] getReportTypes() {
        return reportTypes.clone();
    }

    public static void setAttachmentTypesEnabled(boolean screenshot, boolean extraScreenshot, boolean galleryImage, boolean screenRecording) {
        attachmentTypes = new boolean[]{screenshot, extraScreenshot, galleryImage, screenRecording};
    }

    public static boolean isAttachmentTypeEnabled(int type) {
        return attachmentTypes[type];
    }
}
