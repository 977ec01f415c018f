package com.instabug.library;

/** A chat message of an order as the socket's "new-chat-message" event sends it (snake_case keys). */
public final class ChatMessageApiObject {
    public String id;
    public String order_id;
}
