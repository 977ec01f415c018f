/*
 * Data holder for notification settings: two order-id lists and a sound flag.
 */
package com.instabug.library;

public class NotificationSettingsApiObject {
    public OrderIdList listed_orders;

    public OrderIdList unlisted_orders;

    public boolean distinctive_sound_dispatch_messages;
}
