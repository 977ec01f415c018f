/*
 * An eager singleton reached through c(); start begins the replies sync with the SDK's application
 * context.
 */
package com.instabug.chat;

import com.instabug.library.Instabug;

/** The chats' sync: fetches the messages of every sent report (Replies). */
public final class d {
    static final d instance = new d();

    public static d c() {
        return instance;
    }

    public void start() {
        Replies.sync(Instabug.getApplicationContext());
    }
}
