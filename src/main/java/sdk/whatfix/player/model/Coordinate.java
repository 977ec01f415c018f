package sdk.whatfix.player.model;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.whatfix.player.logger.WhatfixLogger;

/**
 * Utility Class to Generate Co-ordinates
 */

public class Coordinate extends JSONObject {
  private static final String TAG = Coordinate.class.getSimpleName();

  /**
   * @param _left   distance of left edge of view from left of the main screen
   * @param _bottom distance of bottom edge of view from top of the main screen
   * @param _top    distance of top edge of view from top of the main screen
   * @param _right  distance of right edge of view from left of the main screen
   * @throws JSONException
   */
  public Coordinate(int _left, int _bottom, int _top, int _right) throws JSONException {
    put("left", _left);
    put("bottom", _bottom);
    put("top", _top);
    put("right", _right);
  }

  /**
   * @return distance of the bottom edge of the view from the top of the application's main screen
   */
  public int getBottom() {
    try {
      // The cast works only for values stored as Integer, which the int put calls guarantee. A
      // missing key returns -1, which cannot be told apart from a stored -1.
      return (int) get("bottom");
    } catch (JSONException ex) {
      WhatfixLogger.printStackTrace(TAG, "", ex);
    }
    return -1;
  }

  /**
   * @return distance of the left edge of the view from the left of the application's main screen
   */
  public int getLeft() {
    try {
      return (int) get("left");
    } catch (JSONException ex) {
      WhatfixLogger.printStackTrace(TAG, "", ex);
    }
    return -1;
  }

  /**
   * @return distance of the right edge of the view from the left of the application's main screen
   */
  public int getRight() {
    try {
      return (int) get("right");
    } catch (JSONException ex) {
      WhatfixLogger.printStackTrace(TAG, "", ex);
    }
    return -1;
  }

  /**
   * @return distance of the top edge of the view from the top of the application's main screen
   */
  public int getTop() {
    try {
      return (int) get("top");
    } catch (JSONException ex) {
      WhatfixLogger.printStackTrace(TAG, "", ex);
    }
    return -1;
  }

  public void setBottom(int _bottom) throws JSONException {
    put("bottom", _bottom);
  }

  public void setLeft(int _left) throws JSONException {
    put("left", _left);
  }

  public void setRight(int _right) throws JSONException {
    put("right", _right);
  }

  public void setTop(int _top) throws JSONException {
    put("top", _top);
  }
}
