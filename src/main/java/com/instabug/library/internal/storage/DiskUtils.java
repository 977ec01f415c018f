/*
 * Locates the SDK's storage folder.
 */
package com.instabug.library.internal.storage;

import android.content.Context;

import java.io.File;

/** Where the SDK keeps its files: the "instabug" folder of the app's cache (screenshots of reports, ...). */
public final class DiskUtils {
    private DiskUtils() {
    }

    public static File getInstabugDirectory(Context context) {
        // Only builds the path. The folder is not created here, and the system may clear the cache
        // directory.
        return new File(context.getCacheDir(), "instabug");
    }
}
