/*
 * Default list-diffing hooks for settings rows. matches() defers to isSameItem, and the change
 * payload defaults to the row's setting.
 */
package com.instabug.library;

/** A row of the notification settings list: a section header, a gap, a setting or a truck choice. */
public interface NotificationListItem extends ListItem {
    /** The setting the row shows (null for headers and gaps). */
    default NotificationSetting getAction() {
        return null;
    }

    /**
     * A row that holds no setting has a null payload.
     */
    default NotificationSetting getChangePayload() {
        return getAction();
    }

    /** Whether the other row stands for the same thing (each row type says how). */
    default boolean isSameItem(ListItem other) {
        return isSameTypeAs(other);
    }

    default boolean isSameTypeAs(ListItem other) {
        return isSameItem(other);
    }

    @Override
    default boolean matches(ListItem other) {
        return isSameItem(other);
    }
}
