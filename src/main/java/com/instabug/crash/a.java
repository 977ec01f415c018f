package com.instabug.crash;

/** The ANR report whose upload {@code AnrUploadCallbacks} follows; handed back to its callbacks when the upload fails. */
public class a {
}
