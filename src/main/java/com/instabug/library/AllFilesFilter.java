/*
 * Supplies one shared, stateless FilenameFilter. accept never looks at the directory argument, so
 * INSTANCE can be passed to File.list or File.listFiles for any folder.
 */
package com.instabug.library;

import java.io.File;
import java.io.FilenameFilter;

public final class AllFilesFilter implements FilenameFilter {
    public static final AllFilesFilter INSTANCE = new AllFilesFilter();

    @Override
    public final boolean accept(final File dir, final String name) {
        final int counter = ReportFiles.counter;
        // An empty prefix matches every file name
        return name.startsWith("");
    }
}
