/*
 * Carries a list of chat message objects in the public field chat_messages.
 */
package com.instabug.library;

import java.util.List;

public class ChatMessagesResponse {
    public List<ChatMessageApiObject> chat_messages;
}
