/*
 * Flow wraps a flow JSON object, and its static helpers read per-step settings from
 * WhatfixWidgetsFactory.runningFlowObj rather than from any Flow instance. Step keys are built as
 * "step_<n>_<name>", and the static helpers throw JSONException when a required key is missing.
 * STEP_NUM, STEP_SPOTLIGHT and STEP_SPOTLIGHT_OPACITY are shared static state: the spotlight
 * helpers update them and return the stored value, so results carry over from earlier calls.
 */
package sdk.whatfix.player.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.whatfix.player.enduser.services.WhatfixWidgetsFactory;
import sdk.whatfix.player.logger.WhatfixLogger;

/**
 * Model Class for Holding Flow
 */

@SuppressWarnings("FieldCanBeLocal")
public class Flow extends JSONObject {
  private static final String TAG = Flow.class.getSimpleName();
  /**
   * The current step number, starting at 1, used by getSpotlightOpacity and restored to 1 by
   * resetStepNum.
   */
  public static int STEP_NUM = 1;
  public static boolean STEP_SPOTLIGHT = false;
  /**
   * The last spotlight opacity read, initially 50; it is kept when a step has no custom value.
   */
  public static int STEP_SPOTLIGHT_OPACITY = 50;
  private static final String WALKTHROUGH_POSITION = "walkthrough_position";
  private static final String WALKTHROUGH_DEFAULT_POSITION = "bl";

  /**
   * Builds an independent copy by reparsing the given object's JSON text.
   */
  public Flow(JSONObject flow) throws JSONException {
    super(flow.toString());
  }

  /**
   * For stepNum 3 this reads the integer key "step_3_approx_height"; the width and placement
   * helpers follow the same pattern.
   */
  public static int getBubbleTipHeightAtStep(int stepNum) throws JSONException {
    String approxHeightKey = "step_" + stepNum + "_approx_height";
    int result = WhatfixWidgetsFactory.runningFlowObj.getInt(approxHeightKey);
    WhatfixLogger.d(TAG, "getBubbleTipHeightAtStep: " + result);
    return result;
  }

  public static int getBubbleTipWidthAtStep(int stepNum) throws JSONException {
    String approxWidthKey = "step_" + stepNum + "_approx_width";
    int result = WhatfixWidgetsFactory.runningFlowObj.getInt(approxWidthKey);
    WhatfixLogger.d(TAG, "getBubbleTipWidthAtStep: " + result);
    return result;
  }

  /**
   * Returns "bl" only when the key is absent from this flow.
   */
  public String getWalkthroughPosition() throws JSONException {
    if (this.has(WALKTHROUGH_POSITION)) {
      return this.getString(WALKTHROUGH_POSITION);
    } else {
      return WALKTHROUGH_DEFAULT_POSITION;
    }
  }

  public static String getPositionOfBubbleTipAtStep(int stepNum) throws JSONException {
    String placementKey = "step_" + stepNum + "_placement";
    String result = WhatfixWidgetsFactory.runningFlowObj.getString(placementKey);
    WhatfixLogger.d(TAG, "getPositionOfBubbleTipAtStep: " + result);
    return result;
  }

  /**
   * Reads the spotlight properties of step STEP_NUM and, only when customOpacityEnabled is true,
   * parses customOpacityValue, e.g. "70" to 70. A missing key or a non-numeric value is logged and
   * leaves the previous value. The int is widened to float on return.
   */
  public static float getSpotlightOpacity() {
    JSONObject spotlightOpacityObj;
    try {
      spotlightOpacityObj = WhatfixWidgetsFactory.runningFlowObj.getJSONObject("step_" + STEP_NUM + "_spotlight_properties");
      if (null != spotlightOpacityObj && spotlightOpacityObj.getBoolean("customOpacityEnabled")) {
        STEP_SPOTLIGHT_OPACITY = Integer.parseInt(spotlightOpacityObj.getString("customOpacityValue"));
      }
    } catch (JSONException ex) {
      WhatfixLogger.printStackTrace(TAG, "getSpotlightOpacityJSON", ex);
    } catch (Exception ex) {
      WhatfixLogger.printStackTrace(TAG, "getSpotlightOpacity", ex);
    }
    WhatfixLogger.d(TAG, "getSpotlightOpacity: " + STEP_SPOTLIGHT_OPACITY);
    return STEP_SPOTLIGHT_OPACITY;
  }

  /**
   * Reads the "step" value from the given object rather than the running flow.
   */
  public static int getStepNum(JSONObject _runningFlowObj) throws JSONException {
    WhatfixLogger.d(TAG, "getStepNum: " + _runningFlowObj.getInt("step"));
    return _runningFlowObj.getInt("step");
  }

  /**
   * Sets STEP_SPOTLIGHT to true if any of the running flow's "tags" equals ent.spotlight_tag. It
   * never sets the flag to false; only setSpotLightEnabled does that. Missing keys are logged and
   * the current flag is returned.
   */
  public static boolean isSpotlightEnabled() {
    JSONObject enterpriseObj;
    try {
      enterpriseObj = (JSONObject) WhatfixWidgetsFactory.runningFlowObj.getJSONObject("ent");
      if (null != enterpriseObj && null!= WhatfixWidgetsFactory.runningFlowObj.getJSONArray("tags")) {
        JSONArray flowTags = WhatfixWidgetsFactory.runningFlowObj.getJSONArray("tags");
        for (int i=0; i< flowTags.length(); i++){
          if(flowTags.get(i).equals(enterpriseObj.getString("spotlight_tag"))){
            STEP_SPOTLIGHT = true;
          }
        }
      }
    } catch (JSONException ex) {
      WhatfixLogger.printStackTrace(TAG, "isSpotlightEnabledJSON", ex);
    } catch (Exception ex) {
      WhatfixLogger.printStackTrace(TAG, "isSpotlightEnabled", ex);
    }
    WhatfixLogger.d(TAG, "isSpotlightEnabled: " + STEP_SPOTLIGHT);
    return STEP_SPOTLIGHT;
  }

  public static int getStepCompletionActionAtStep(int stepNum) throws JSONException {
    String actionKey = "step_" + stepNum + "_action";
    int result = WhatfixWidgetsFactory.runningFlowObj.getInt(actionKey);
    WhatfixLogger.d(TAG, "getStepCompletionActionAtStep: " + result);
    return result;
  }

  /**
   * Throws if the key is missing, and fails the cast if the value is not a JSON array.
   */
  public static JSONArray getStepCompletionActionsAtStep(int stepNum) throws JSONException {
    String actionKey = "step_" + stepNum + "_completion_actions";
    JSONArray result = ((JSONArray) WhatfixWidgetsFactory.runningFlowObj.get(actionKey));
    WhatfixLogger.d(TAG, "getStepCompletionActionsAtStep: " + result);
    return result;
  }

  public static int getStepLevelSpotLightAtStep(int stepNum) throws JSONException {
    int result = WhatfixWidgetsFactory.runningFlowObj.getInt("step_" + stepNum + "_spotlight");
    WhatfixLogger.d(TAG, "getStepLevelSpotLightAtStep: " + result);
    return result;
  }

  /**
   * Resets the shared step counter to 1.
   */
  public static void resetStepNum() {
    STEP_NUM = 1;
  }

  public static void setSpotLightEnabled(boolean enabled) {
    STEP_SPOTLIGHT = enabled;
  }

  public static void setStepNum(int _stepNum) {
    STEP_NUM = _stepNum;
  }


}
