/*
 * Runnable that forwards a codec format change to the listener held in a ListenerHolder.
 */
package com.instabug.library;

import android.media.MediaFormat;

public class FormatChangedNotifier implements Runnable {
    public final Callbacks.ListenerHolder listenerHolder;
    public final Codec codec;
    public final MediaFormat format;

    public FormatChangedNotifier(Callbacks.ListenerHolder listenerHolder, Codec codec, MediaFormat format) {
        this.listenerHolder = listenerHolder;
        this.codec = codec;
        this.format = format;
    }

    @Override
    public void run() {
        // The listener is read when run executes, not at construction, so a listener set or
        // cleared in between is honoured, and a null one makes run do nothing.
        Codec.FormatListener listener = this.listenerHolder.listener;
        if (listener != null) {
            listener.onFormatChanged(this.codec, this.format);
        }

    }
}
