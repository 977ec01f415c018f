/*
 * Immutable holder for a notification channel, set once in the constructor; nothing checks for
 * null, so any field may be null.
 */
package com.instabug.library;

import android.net.Uri;

/** A notification channel's properties: id (a), name (b) and sound (c). */
public final class la {
    public final String a;
    public final String b;
    public final Uri c;

    public la(String channelId, String channelName, Uri sound) {
        this.a = channelId;
        this.b = channelName;
        this.c = sound;
    }
}
