/*
 * Runnable that, when run, sends the stored payload through the channel as a message named
 * "message", passing the callback along to send.
 */
package com.instabug.library;

public class MessageSendTask implements Runnable {

    public final MessageChannel sender;
    public final byte[] payload;
    public final Runnable callback;

    public MessageSendTask(MessageChannel sender, byte[] payload, Runnable callback) {
        this.sender = sender;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public void run() {
        sender.send(new Message<>("message", payload), callback);
    }
}
