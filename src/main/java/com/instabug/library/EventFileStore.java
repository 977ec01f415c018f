/*
 * The UTF-8 charset is looked up once, when the class loads.
 */
package com.instabug.library;

import java.nio.charset.Charset;

/** The event files' charset that {@link EventFileFilter} reads. */
public final class EventFileStore {
    public static final Charset CHARSET = Charset.forName("UTF-8");
}
