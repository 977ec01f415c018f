/*
 * A callback that receives the id of a dismissed spotlight page.
 */
package com.instabug.library;

/** Told, with the page's message id, when a page of the spotlight details screen is dismissed. */
public interface SpotlightMessageListener {
    void onMessageId(String id);
}
