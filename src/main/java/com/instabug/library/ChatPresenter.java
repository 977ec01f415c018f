/*
 * Routes chat input to the attached ChatView, so text messages and numeric event codes both end in
 * a call that first shows the latest chats when any exist and then hands the message to the view.
 * Every view access goes through the base presenter's view reference, and both the reference and
 * what get() returns are checked for null, so calls made after the view is gone do nothing. cancel
 * instead notifies the dismiss callback registered in SdkSettings, if there is one.
 */
package com.instabug.library;

import com.instabug.library.core.ui.BasePresenter;

import java.util.ArrayList;

public class ChatPresenter extends BasePresenter<ChatView> implements ChatActionListener {
    public ChatPresenter(ChatView view) {
        super(view);
    }

    @Override
    public void onMessage(String text) {
        sendMessage(text);
    }

    @Override
    public void onEvent(int eventCode) {
        // Code 160 only refreshes the chat list and sends nothing, and even the refresh is skipped
        // when no chats exist.
        if (eventCode == 160) {
            if (hasChats()) {
                if (view != null) {
                    ChatView view = this.view.get();
                    if (view != null) {
                        view.showLatestChats();
                    }
                }
            }

        } else if (eventCode == 161) {
            if (view!= null){
                ChatView view = this.view.get();
                // Code 161 sends the view's current text; a null text means nothing is sent.
                if (view != null && view.getMessageText() != null)
                    sendMessage(view.getMessageText());
            }
        } else if (eventCode == 164) {
            if (view!= null){
                ChatView view = this.view.get();
                // Code 164 needs both a text and an attachment, and nothing is sent if either is
                // null; unlike 161, the pair goes to sendMessageWithAttachment instead of
                // sendMessage.
                if (view != null && view.getMessageText() != null && view.getAttachment()!= null) {
                    String message = view.getMessageText();
                    AttachmentCandidate attachmentCandidate = view.getAttachment();
                    // The view is read again here, so if it was released since the check above,
                    // neither the refresh nor the send runs.
                    ChatView currentView = this.view!=null?this.view.get():null;
                    if (hasChats()) {
                        if (currentView != null) {
                            currentView.showLatestChats();
                        }
                    }
                    if (currentView != null) {
                        currentView.sendMessageWithAttachment(message, attachmentCandidate);
                    }
                }
            }
        }
    }

    @Override
    public void cancel() {
        // With no callback set, cancelling has no effect; otherwise it reports a CANCEL dismissal
        // of type OTHER.
        OnSdkDismissCallback callback = SdkSettings.getInstance().onSdkDismissCallback;
        if (callback != null) {
            callback.call(OnSdkDismissCallback.DismissType.CANCEL, OnSdkDismissCallback.ReportType.OTHER);
        }
    }

    /**
     * check for new chats, to show the latest chats
     * send the chat
     *
     * @param message the chat message
     */
    public final void sendMessage(String message) {
        // The view is read once and used for both steps, so the refresh and the send reach the
        // same instance, with the latest chats shown before the message goes out.
        ChatView view = this.view!=null?this.view.get():null;
        if (hasChats()) {
            if (view != null) {
                view.showLatestChats();
            }
        }

        if (view != null) {
            view.sendMessage(message);
        }
    }


    public final boolean hasChats() {
        // True when the chat module's result holds at least one element; because of the cast, a
        // result that is not an ArrayList throws ClassCastException.
        return ((ArrayList) com.instabug.chat.m0.i()).size() > 0;
    }
}
