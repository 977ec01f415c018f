/*
 * Accepts a file name only if it starts with the prefix plus a hyphen and ends in ".apk". With
 * prefix "app", "app-2.apk" passes and "app.apk" fails.
 */
package com.instabug.library;

import java.io.File;
import java.io.FilenameFilter;

public final class ApkFilter implements FilenameFilter {
    public final String prefix;

    public ApkFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File file, String name) {
        return name.startsWith(String.valueOf(this.prefix).concat("-")) && name.endsWith(".apk");
    }
}
