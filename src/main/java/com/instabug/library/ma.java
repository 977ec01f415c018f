/*
 * Holds the parts of one system notification as final public fields, each set once by the
 * constructor in parameter order, so a notification can be passed around as one value.
 */
package com.instabug.library;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * One system notification: id (a), title (b), text (c), sub text (d), sound (e), large icon (f), tap intent
 * (g), delete intent (h) and group (i, the order id).
 */
public final class ma {
    public final int a;
    public final String b;
    public final String c;
    public final String d;
    public final Uri e;
    public final Bitmap f;
    public final PendingIntent g;
    public final PendingIntent h;
    public final String i;

    /**
     * Any argument may be null; the constructor stores each one as given, with no checks or
     * copies.
     */
    public ma(int id, String title, String text, String subText, Uri sound, Bitmap image, PendingIntent contentIntent,
              PendingIntent deleteIntent, String group) {
        this.a = id;
        this.b = title;
        this.c = text;
        this.d = subText;
        this.e = sound;
        this.f = image;
        this.g = contentIntent;
        this.h = deleteIntent;
        this.i = group;
    }
}
