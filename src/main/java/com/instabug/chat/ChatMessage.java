/*
 * Holds a message's attachments in a mutable list that starts empty and is never replaced.
 */
package com.instabug.chat;

import com.instabug.library.MessageAttachment;

import java.util.ArrayList;
import java.util.List;

/** A message of a chat, with the attachments uploaded with it. */
public class ChatMessage {
    public final List<MessageAttachment> attachments = new ArrayList<>();
}
