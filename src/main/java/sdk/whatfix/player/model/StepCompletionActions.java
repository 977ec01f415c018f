/*
 * Maps the integer codes of step completion actions to constants in both directions.
 */
package sdk.whatfix.player.model;

public enum StepCompletionActions {
  ON_NEXT(0),
  ON_CLICK(1),
  ON_PAGE_REFRESH(3),
  ON_TYPING_TEXT(4),
  ON_SELECTION_CHANGE(7);

  private int action_num;

  StepCompletionActions(int actionNum) {
    action_num = actionNum;
  }

  /**
   * Codes 0, 1, 3, 4 and 7 map to their constants; any other code, such as 2 or -1, falls back to
   * ON_NEXT.
   */
  public static StepCompletionActions generateStepCompletionActions(int action) {
    switch (action) {
      case 0:
        return ON_NEXT;
      case 1:
        return ON_CLICK;
      case 3:
        return ON_PAGE_REFRESH;
      case 4:
        return ON_TYPING_TEXT;
      case 7:
        return ON_SELECTION_CHANGE;
      default:
        return ON_NEXT;
    }
  }

  public int getStepCompletionAction() {
    return action_num;
  }

}
