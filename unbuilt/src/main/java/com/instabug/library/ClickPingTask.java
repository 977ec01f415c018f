/*
 * When run, posts a "ping" message to the channel with a callback that sends "ping" again through
 * it.
 */
package com.instabug.library;

public class ClickPingTask implements Runnable {
    public final MessageChannel sender;

    public ClickPingTask(MessageChannel sender) {
        this.sender = sender;
    }

    @Override
    public void run() {
        sender.post(new Message<>("ping"), new Runnable() {
            @Override
            public void run() {
                sender.send("ping");
            }
        });
    }
}
