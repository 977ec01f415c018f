/*
 * Wraps the project properties JSON and derives a widget size from the launcher label.
 */
package sdk.whatfix.player.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utils Class to get configured properties from project
 */

public class Properties extends JSONObject {
  private static final String WIDGET_TITLE = "widgetLauncherLabel";

  public Properties(String _properties) throws JSONException {
    super(_properties);
  }

  /**
   * Label length times 38.7, truncated, e.g. "Help" gives 4 × 38.7 = 154.8, so 154; returns 0
   * without a label.
   */
  public int getSelfHelpLargerSideSize() throws JSONException {
    int selfHelpWidgetTitleLength = 0;
    if (has(WIDGET_TITLE)) {
      String value = this.getString(WIDGET_TITLE);
      selfHelpWidgetTitleLength = (int) (value.length() * 38.7);
    }
    return selfHelpWidgetTitleLength;
  }
}
