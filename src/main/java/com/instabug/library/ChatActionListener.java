/*
 * Three void callbacks: messages come as raw text, screen events as an int code.
 */
package com.instabug.library;

/** The chat screen's actions: a typed message, a screen event by code, cancel. */
public interface ChatActionListener {
    void onMessage(String text);

    void onEvent(int eventCode);

    void cancel();
}
