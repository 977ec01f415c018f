/*
 * Filename filter, shared through the single INSTANCE, that accepts only names starting with
 * lowercase "event", whatever the directory.
 */
package com.instabug.library;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class EventFileFilter implements FilenameFilter {
    public static final EventFileFilter INSTANCE = new EventFileFilter();

    @Override
    public final boolean accept(File file, String str) {
        Charset charset = EventFileStore.CHARSET;
        return str.startsWith("event");
    }
}
