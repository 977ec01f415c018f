/*
 * Maps each widget kind to a view id from the SDK's resources, which getResId returns.
 */
package sdk.whatfix.common.ui;

import sdk.whatfix.player.R;

/** The SDK's widgets; each has a fixed view id, so at most one of a type is on screen. */
public enum WidgetType {
    /**
     * The closed and open forms of self-help and the task list have separate ids, so both can be
     * told apart on screen.
     */
    SELFHELP(R.id.whatfix_selfhelp),
    SELFHELP_OPEN(R.id.whatfix_selfhelp_open),
    TASKLIST(R.id.whatfix_tasklist),
    TASKLIST_OPEN(R.id.whatfix_tasklist_open),
    SMARTPOPUP(R.id.whatfix_smartpopup),
    GUIDED_POPUP(R.id.whatfix_guided_popup),
    WALKTHROUGH(R.id.whatfix_walkthrough),
    WHATFIXEDITOR(R.id.whatfix_editor),
    INTERFACE(R.id.whatfix_interface);

    private final int resId;

    WidgetType(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
