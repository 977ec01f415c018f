package com.instabug.library;

/** The data that {@link NamedRequest}'s constructor takes; it declares no members. */
public interface RequestData {
}
