package com.instabug.library;

/** A file attached to a chat message. */
public class MessageAttachment {
}
