/*
 * Computes a survey's pixel height as a percentage of the display height, choosing the percentage
 * from the layout type, whether the device is a tablet and whether it is in landscape.
 */
package com.instabug.library;

import android.app.Activity;

import com.instabug.library.internal.device.InstabugDeviceProperties;
import com.instabug.library.util.DisplayUtils;
import com.instabug.library.util.OrientationUtils;
import com.instabug.survey.ui.SurveyLayoutType;

/**
 * Calculates the survey height as a percentage of the display height, by survey type, device and orientation.
 */
public class SurveyHeightCalculator {

    public static int calculateSurveyHeight(Activity activity, SurveyLayoutType surveyType) {

        int displayHeightInPx = DisplayUtils.getDisplayHeightInPx(activity);
        int ratioPercent;
        // PRIMARY uses 45/60 percent on tablets and 52/75 on phones (portrait/landscape);
        // SECONDARY uses 80 on tablets in either orientation and 88/95 on phones; every other type
        // uses 25/40 on tablets and 38/45 on phones.
        switch (surveyType) {
            case PRIMARY: {
                boolean tablet = InstabugDeviceProperties.isTablet(activity);
                boolean inLandscape = OrientationUtils.isInLandscape(activity);
                if (tablet) {
                    ratioPercent = inLandscape ? 60 : 45;
                } else {
                    ratioPercent = inLandscape ? 75 : 52;
                }
                break;
            }
            case SECONDARY:
                if (InstabugDeviceProperties.isTablet(activity)) {
                    ratioPercent = 80;
                } else {
                    ratioPercent = OrientationUtils.isInLandscape(activity) ? 95 : 88;
                }
                break;
            default: {
                boolean inLandscape = OrientationUtils.isInLandscape(activity);
                boolean tablet = InstabugDeviceProperties.isTablet(activity);
                if (inLandscape) {
                    ratioPercent = tablet ? 40 : 45;
                } else {
                    ratioPercent = tablet ? 25 : 38;
                }
                break;
            }
        }

        // Multiplying before dividing keeps precision, and integer division truncates: a 2000 px
        // phone screen with PRIMARY in portrait gives 2000*52/100 = 1040.
        return (displayHeightInPx * ratioPercent) / 100;
    }
}
