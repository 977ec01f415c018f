/*
 * Enumerates the two export formats, PDF and XLSX, as constants.
 */
package com.instabug.library;

public enum ExportFormat {
    PDF, XLSX;
}
