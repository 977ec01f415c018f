/*
 * Two getters hand over the typed text and the picked attachment, and the send calls differ only
 * by whether an attachment goes along.
 */
package com.instabug.library;

import com.instabug.library.core.ui.BaseContract;

/** The chat screen's contract. */
public interface ChatView extends BaseContract.View {
    void showLatestChats();

    String getMessageText();

    AttachmentCandidate getAttachment();

    void sendMessage(String message);

    void sendMessageWithAttachment(String message, AttachmentCandidate attachment);
}
