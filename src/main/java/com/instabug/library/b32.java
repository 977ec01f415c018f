/*
 * Holds a single kind, CHAT. fromApiString compares names ignoring case, so "chat" and "Chat" both
 * give CHAT.
 */
package com.instabug.library;

/**
 * The kind of message a push for an order carries ("rsm_message_type"); a chat message counts toward the
 * unread indicator.
 */
public enum b32 {
    CHAT;

    /** The kind named by the push (any case); null for a missing or unknown one. */
    public static b32 fromApiString(String value) {
        for (b32 type : values()) {
            // equalsIgnoreCase(null) is false, so a missing value reaches the null return without
            // throwing.
            if (type.name().equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }

    /** Whether a push of this kind is shown without being stored (the unread indicator leaves it out). */
    public static boolean typeShouldBeIgnoredForUnreadIndicator(b32 type) {
        return false;
    }
}
