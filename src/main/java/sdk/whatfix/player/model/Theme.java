/*
 * Wraps the theme JSON and reads widget positions, falling back to defaults when a key is absent.
 */
package sdk.whatfix.player.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model Class for Holding Themes
 */

public class Theme extends JSONObject {

  private static final String HELP_ICON_POSITION = "help_icon_position";
  private static final String SELFHELP_DEFAULT_POSITION = "r";
  private static final String TASKLIST_DEFAULT_POSITION = "bl";
  private static final String TASKLIST_POSITION = "task_list_position";

  public Theme(String _theme) throws JSONException {
    super(_theme);
  }

  /**
   * Returns "r" only when help_icon_position is absent; a present value is returned as a string.
   */
  public String getSelfHelpPosition() throws JSONException {
    if (has(HELP_ICON_POSITION)) {
      return this.getString(HELP_ICON_POSITION);
    } else {
      return SELFHELP_DEFAULT_POSITION;
    }
  }

  /**
   * Returns "bl" only when task_list_position is absent.
   */
  public String getTaskListPosition() throws JSONException {
    if (has(TASKLIST_POSITION)) {
      return this.getString(TASKLIST_POSITION);
    } else {
      return TASKLIST_DEFAULT_POSITION;
    }
  }

}
