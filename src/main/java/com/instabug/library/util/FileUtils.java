/*
 * Sorts SDK files by their name alone.
 */
package com.instabug.library.util;

import java.io.File;

/** What the SDK's files are. */
public final class FileUtils {
    private FileUtils() {
    }

    /** A report's files are the screenshots taken for it (see InitialScreenshotHelper). */
    public static boolean isFileRelatedToBugOrCrashReport(String path) {
        // Only the last path segment is checked, so "/screenshot-x/a.png" gives false; the file
        // need not exist.
        return new File(path).getName().startsWith("screenshot-");
    }
}
