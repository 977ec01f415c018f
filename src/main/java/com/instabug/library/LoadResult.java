package com.instabug.library;

/** A successful load that a {@link ResultListener2} receives; it declares no members. */
public interface LoadResult {
}
