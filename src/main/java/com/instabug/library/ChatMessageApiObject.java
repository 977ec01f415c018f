/*
 * A plain holder with public mutable fields named exactly like the JSON keys, so a mapper that
 * matches field names fills it without annotations. Every field is a string except the translation
 * list, timestamps included, and any absent key stays null.
 */
package com.instabug.library;

import java.util.List;

/**
 * A chat message of an order as the API sends and takes it (snake_case keys): the socket's "new-chat-message"
 * event, the order's message list, and the body of a sent message.
 */
public final class ChatMessageApiObject {
    public String id;
    public String name;
    public String name_translation_key;
    public String user_id;
    public String user_type;
    public String order_id;
    public String site_id;
    public String ordered_by_user_id;
    public String title;
    public String message;
    public List<ChatTranslationApiObject> chat_message_translations;
    public String created_at;
    public String message_type;
    public String user_company_name;
}
