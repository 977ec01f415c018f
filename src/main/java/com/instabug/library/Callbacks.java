/*
 * Four void callbacks: the two card actions name a card by its string id, and a page change gives
 * its position.
 */
package com.instabug.library;

/**
 * Told what the user does with the spotlight (announcement) cards of the current orders list
 * ({@link OrdersNotificationPresenter}): a card dismissed, all dismissed, a card opened, a page
 * selected.
 */
public interface Callbacks {
    void removeNotification(String id);

    void cancelAllNotifications();

    void openOrderFromNotification(String id);

    void onPositionChanged(int position);
}
