package com.instabug.library;

/** Shows the order form's search toolbar over a searchable list screen (SearchFragment), and folds it again. */
public final class ToolbarAnimationHelper {
    private final o50 form;

    public ToolbarAnimationHelper(o50 form) {
        this.form = form;
    }

    public void showToolbar(boolean animated) {
        form.x0(animated);
    }

    public void resetToolbarAnimation() {
        form.a1();
    }
}
