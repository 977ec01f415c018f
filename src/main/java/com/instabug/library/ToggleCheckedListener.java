/*
 * Holds one row and a callback, and forwards a switch change to it.
 */
package com.instabug.library;

import android.widget.CompoundButton;

/** A flipped switch reports its row to the list's callback. */
public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificationSettingsItem item;
    public final ItemActionCallback<NotificationSettingsItem> callback;

    public ToggleCheckedListener(NotificationSettingsItem item, ItemActionCallback<NotificationSettingsItem> callback) {
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // The callback receives only the row, not the new checked value; a null callback ignores
        // the change.
        if (callback != null) {
            callback.onItemAction(item);
        }
    }
}
