/*
 * Base for a packet transport that tracks a connection state and reports close, error and packet
 * events through EventEmitter dispatch. Subclasses supply doOpen, doClose and writePackets. open
 * and sendPackets wrap their checks and work in Runnables passed to TaskRunner.execute. open moves
 * a new or closed transport to OPENING, onClose marks it CLOSED, and sendPackets requires OPEN,
 * which this class never sets itself.
 */
package com.instabug.library;

import java.util.Map;

/**
 * Abstract transport that writes packets and reports its events to listeners.
 */
public abstract class Transport2 extends EventEmitter {

    public static enum ConnectionState {
        OPENING, OPEN, CLOSED, PAUSED;

        @Override
        public String toString() {
            // Lowercases the constant name, so OPENING becomes "opening".
            return super.toString().toLowerCase();
        }
    }

    public static class Options {

        public String uri;
        public String host;
        public String path;
        public boolean secure;
        public boolean autoReconnect;
        /**
         * -1 stands for no port given and is copied to the port field unchanged.
         */
        public int port = -1;
        public int secondaryPort = -1;
        public Map<String, String> headers;
        public Codec.Encoder encoder;
        public Serialization.Decoder decoder;
    }

    public String path;
    public String host;
    public String uri;
    public int port;
    public boolean secure;
    public boolean autoReconnect;
    public Map<String, String> headers;
    public Codec.Encoder encoder;
    public Serialization.Decoder decoder;

    public ConnectionState readyState;
    public boolean paused;
    public String sessionId;

    /**
     * Copies every option except secondaryPort. readyState stays null here until open() sets it
     * to OPENING.
     */
    public Transport2(Options options) {
        this.host = options.host;
        this.uri = options.uri;
        this.port = options.port;
        this.secure = options.secure;
        this.headers = options.headers;
        this.path = options.path;
        this.autoReconnect = options.autoReconnect;
        this.encoder = options.encoder;
        this.decoder = options.decoder;
    }

    public Transport2 open() {
        // Acts only while the transport is new or closed, then marks it opening.
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                if (readyState == ConnectionState.CLOSED || readyState == null) {
                    readyState = ConnectionState.OPENING;
                    doOpen();
                }
            }
        });
        return this;
    }

    public abstract void doOpen();
    public abstract void doClose();

    /**
     * CLOSED is set before dispatching, so listeners already see the closed state and a later
     * open() is accepted.
     */
    public void onClose() {
        readyState = ConnectionState.CLOSED;
        dispatch("close");
    }

    public Transport2 onError(String msg, Exception desc) {
        // The message and cause travel together as one PayloadException payload. Returning this
        // allows chaining.
        dispatch("error", new PayloadException(msg, desc));
        return this;
    }

    public void onPacket(Message packet) {
        dispatch("packet", packet);
    }

    public void sendPackets(final Message[] packets) {
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                // The state check runs inside the Runnable, so it sees the state at execution time
                // rather than at the sendPackets call.
                if (readyState != ConnectionState.OPEN) {
                    throw new RuntimeException("Transport not open");
                }
                try {
                    writePackets(packets);
                } catch (PacketSendException ex) {
                    // Runnable.run cannot declare the checked PacketSendException, so it is
                    // wrapped unchecked.
                    throw new RuntimeException(ex);
                }
            }
        });
    }

    public abstract void writePackets(Message[] packets) throws PacketSendException;
}
