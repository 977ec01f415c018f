/*
 * Holds an attribute and value pair as a JSON object with keys "attribute" and "value".
 */
package sdk.whatfix.player.model;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.whatfix.player.logger.WhatfixLogger;

/**
 * Model Class for Marks
 */

public class Mark extends JSONObject {
  private static final String TAG = Mark.class.getSimpleName();

  public Mark(String _attribute, String _value) throws JSONException {
    put("attribute", _attribute);
    put("value", _value);
  }

  /**
   * Logs and returns null when the key is absent, which org.json also causes when null was passed
   * to put; getValue behaves the same way.
   */
  public String getAttribute() {
    try {
      return (String) get("attribute");
    } catch (JSONException ex) {
      WhatfixLogger.printStackTrace(TAG, "getAttribute", ex);
    }
    return null;
  }

  public String getValue() {
    try {
      return (String) get("value");
    } catch (JSONException ex) {
      WhatfixLogger.printStackTrace(TAG, "getValue", ex);
    }
    return null;
  }
}
