/*
 * Collects the upload outcome of each attachment of one chat message and tells an outer callback
 * once all of them are in. One instance is created per attachment, and all of them share the same
 * results list. Each onSucceeded adds its attachment and each onFailed adds the throwable.
 * Whichever report brings the list size up to the message's attachment count triggers the outer
 * callback: onSucceeded(true) when no entry is a Throwable, otherwise onFailed with the message.
 */
package com.instabug.library;

import com.instabug.chat.ChatMessage;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.InstabugSDKLogger;

import java.util.List;

public class AttachmentUploadCallback implements Request.Callbacks {
    public final Request.Callbacks callbacks;

    /**
     * Shared by the callbacks of one message and holds attachments or throwables; it has to start
     * empty, because its size is compared with the attachment count to detect completion.
     */
    public final List results;

    public final MessageAttachment attachment;

    public final ChatMessage conversation;

    public AttachmentUploadCallback(List results, MessageAttachment attachment, ChatMessage conversation, Request.Callbacks callback) {
        this.results = results;
        this.attachment = attachment;
        this.conversation = conversation;
        this.callbacks = callback;
    }

    @Override
    public void onFailed(Object o) {
        // The request layer has to pass a Throwable here; any other object fails the cast with
        // ClassCastException before anything is recorded.
        Throwable throwable = (Throwable) o;
        InstabugSDKLogger.v(this, "uploadingMessageAttachmentRequest got error: " + throwable.getMessage());
        results.add(throwable);
        // Failures count toward completion, so the outer callback fires once when every attachment
        // has reported; it reports failure if any report was a failure.
        if (results.size() == conversation.attachments.size()) {
            callbacks.onFailed(conversation);
        }
    }

    @Override
    public void onSucceeded(Object o) {
        RequestResponse requestResponse = (RequestResponse) o;
        InstabugSDKLogger.v(this, "uploadingMessageAttachmentRequest onNext, Response code: " + requestResponse.getResponseCode() + ", Response body: " + requestResponse.getResponseBody());
        results.add(attachment);
        // Success is reported only if no attachment of the message failed.
        if (results.size() == conversation.attachments.size()) {
            // Example: with three attachments reporting success, failure, success, the third
            // report sees size 3, finds the throwable and calls onFailed.
            if (hasFailure()) {
                callbacks.onFailed(conversation);
            } else {
                callbacks.onSucceeded(true);
            }
        }
    }

    /**
     * Scans the shared list and returns at the first Throwable; an empty list yields false.
     */
    private boolean hasFailure() {
        for (Object result : results) {
            if (result instanceof Throwable) {
                return true;
            }
        }
        return false;
    }
}
