package com.instabug.library;

/** The hook that {@link ReleasableResource}'s constructor takes; it declares no members. */
public interface ReleaseHook {
}
