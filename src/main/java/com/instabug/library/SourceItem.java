package com.instabug.library;

/** An item of {@link SetSource}'s set; it declares no members. */
public interface SourceItem {
}
