/*
 * Opens a chat by id and loads its messages from the shared chats cache at once. The session keeps
 * the array the cache held at the last refresh, so refresh must run again to see a newer array for
 * that id.
 */
package com.instabug.chat;

import org.json.JSONArray;

/** An open chat: its session (the chat's id and its cached messages). */
public class ChatController {
    public final Session session;

    public ChatController(String chatId) {
        session = new Session(chatId);
        session.refresh();
    }

    public static class Session {
        public String id;
        public JSONArray messages;

        Session(String id) {
            this.id = id;
        }

        /** Reads the chat's messages again from the chats cache, under its current id. */
        public void refresh() {
            messages = ChatsCacheManager.get(id);
        }
    }
}
