package com.instabug.library;

/** A file chosen on the chat screen to go with the next message. */
public class AttachmentCandidate {
}
