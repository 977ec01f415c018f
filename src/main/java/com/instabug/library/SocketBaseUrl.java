/*
 * Reads the socket server URL from a JVM system property and falls back to the fixed default when
 * the property is not set.
 */
package com.instabug.library;

/**
 * The socket server's URL setting: the system property "socket.base.url" when it is set (the
 * Robolectric host points it at the socket stand-in on 127.0.0.1), otherwise the back end's address.
 */
public final class SocketBaseUrl {
    public static final String DEFAULT = "https://terminal.backend.example/";

    private SocketBaseUrl() {
    }

    public static String get() {
        return System.getProperty("socket.base.url", DEFAULT);
    }
}
