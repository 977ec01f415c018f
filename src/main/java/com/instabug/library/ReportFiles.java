/*
 * A single static counter shared by every reader in the process; it starts at 0.
 */
package com.instabug.library;

/** The report files' counter that {@link AllFilesFilter} reads. */
public final class ReportFiles {
    public static int counter;
}
