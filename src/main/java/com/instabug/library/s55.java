package com.instabug.library;

import com.instabug.library.util.TimeUtils;

import java.io.File;

public class s55 implements j55<File> {
    public final File a;

    public s55(File file) {
        this.a = file;
    }

    // Milliseconds since the file was last modified.
    public long a() {
        // Negative if the modification time is in the future; lastModified is 0 for a missing
        // file, so the result is then the current time.
        return TimeUtils.currentTimeMillis() - a.lastModified();
    }
}
