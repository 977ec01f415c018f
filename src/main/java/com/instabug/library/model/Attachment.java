/*
 * Pairs a report file with its kind; the path and name getters read straight from the File as
 * constructed, whether or not it exists on disk.
 */
package com.instabug.library.model;

import java.io.File;

/** A file that goes with a report. */
public class Attachment {
    public enum Type { MAIN_SCREENSHOT, EXTRA_IMAGE, GALLERY_IMAGE, VIDEO }

    public final File file;
    public final Type type;

    public Attachment(File file, Type type) {
        this.file = file;
        this.type = type;
    }

    public String getLocalPath() {
        return file.getPath();
    }

    public String getName() {
        return file.getName();
    }
}
