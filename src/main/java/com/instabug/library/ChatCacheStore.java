/*
 * Holds only a static call (private constructor) that commits the preferences editor synchronously
 * on the calling thread.
 */
package com.instabug.library;

/** The chats' read state (the replies seen and unread, in the SDK's preferences), written to disk at once. */
public final class ChatCacheStore {
    private ChatCacheStore() {
    }

    public static void saveToDisk() {
        InstabugPreferences.getInstance().preferences.edit().commit();
    }
}
