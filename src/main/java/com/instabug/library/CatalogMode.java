/*
 * Declares four catalog modes as enum constants: RECENT, DEFAULT, UNKNOWN, MIX_CATALOG.
 */
package com.instabug.library;

public enum CatalogMode {
    RECENT,
    DEFAULT,
    UNKNOWN,
    MIX_CATALOG
}
