/*
 * Lists a folder's entries as a List.
 */
package com.instabug.library.util;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Listing the SDK's folders. */
public final class DiskUtils {
    private DiskUtils() {
    }

    /** The folder's files; none for a folder that doesn't exist. */
    public static List<File> listFilesInDirectory(File directory) {
        // listFiles gives null for a path that is not a folder or can't be read. The result is
        // never null, but it has a fixed size and no set order.
        File[] files = directory.listFiles();
        return files == null ? Collections.emptyList() : Arrays.asList(files);
    }
}
