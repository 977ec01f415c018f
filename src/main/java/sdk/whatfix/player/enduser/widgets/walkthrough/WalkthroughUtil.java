/*
 * Reads the bubble tip geometry for the current step from Flow and turns it into pixel sizes and a
 * gravity enum for the walkthrough. Each lookup uses Flow.STEP_NUM, so it reflects whatever step
 * Walkthrough last set. Height falls back to 110 dp, width to 270 dp and placement to B when the
 * data is missing or unusable.
 */
package sdk.whatfix.player.enduser.widgets.walkthrough;

import org.json.JSONException;

import sdk.whatfix.common.utils.DisplayUtils;
import sdk.whatfix.player.logger.WhatfixLogger;
import sdk.whatfix.player.model.Flow;
import sdk.whatfix.player.ui.coachmark.Enums;

public class WalkthroughUtil {
    private static final String TAG = WalkthroughUtil.class.getSimpleName();

    public static int getWalkthroughHeight(){
        try {
            // The dp value is converted and truncated to int; a zero result is turned into an
            // exception so the same catch supplies the 110 dp fallback as for any lookup error.
            int px = (int)DisplayUtils.dpToPx((float)Flow.getBubbleTipHeightAtStep(Flow.STEP_NUM));
            WhatfixLogger.d(TAG,"getWalkthroughHeight: "+px);
            if(px == 0) {
                throw new IllegalArgumentException("height is 0");
            }
            return px;
        }catch (Exception e){
            WhatfixLogger.printStackTrace(TAG,"getWalkthroughHeight",e);
            return (int)DisplayUtils.dpToPx(110);
        }
    }

    public static int getWalkthroughWidth(){
        try {
            // As with height, a pixel width of zero is forced into the catch, which returns the
            // 270 dp fallback.
            int px = (int)DisplayUtils.dpToPx(Flow.getBubbleTipWidthAtStep(Flow.STEP_NUM));
            WhatfixLogger.d(TAG,"getWalkthroughWidth: "+px);
            if(px == 0) {
                throw new IllegalArgumentException();
            }
            return px;
        }catch (Exception ex){
            WhatfixLogger.printStackTrace(TAG,"getWalkthroughWidth",ex);
            return (int)DisplayUtils.dpToPx(270);
        }
    }

    public static Enums.WalkthroughGravity getWalkthroughGravity() {

        // Only JSONException is caught below, leaving position at "b"; any other exception from
        // the lookup leaves this method.
        String position = "b";
        Enums.WalkthroughGravity walkthroughGravity = Enums.WalkthroughGravity.B;
        try {
            position = Flow.getPositionOfBubbleTipAtStep(Flow.STEP_NUM);
        } catch (JSONException e) {
            WhatfixLogger.w(TAG, "failed to get the walkthrough position");
        }

        WhatfixLogger.d(TAG, "Position of " + Flow.STEP_NUM + "   " + position);
        // Two-letter codes are matched exactly, so "bl" and "lb" give different constants; e.g.
        // "rt" gives RT, while an unknown code such as "x" keeps B. A null position throws
        // NullPointerException, since a switch on a String calls its methods.
        switch (position) {

            case "br":
                walkthroughGravity = Enums.WalkthroughGravity.BR;
                break;
            case "bl":
                walkthroughGravity = Enums.WalkthroughGravity.BL;
                break;
            case "rb":
                walkthroughGravity = Enums.WalkthroughGravity.RB;
                break;
            case "rt":
                walkthroughGravity = Enums.WalkthroughGravity.RT;
                break;
            case "lb":
                walkthroughGravity = Enums.WalkthroughGravity.LB;
                break;
            case "lt":
                walkthroughGravity = Enums.WalkthroughGravity.LT;
                break;
            case "tl":
                walkthroughGravity = Enums.WalkthroughGravity.TL;
                break;
            case "tr":
                walkthroughGravity = Enums.WalkthroughGravity.TR;
                break;
            case "t":
                walkthroughGravity = Enums.WalkthroughGravity.T;
                break;
            case "r":
                walkthroughGravity = Enums.WalkthroughGravity.R;
                break;
            case "l":
                walkthroughGravity = Enums.WalkthroughGravity.L;
                break;
            case "b":
                walkthroughGravity = Enums.WalkthroughGravity.B;
                break;
        }
        return walkthroughGravity;
    }
}
