package com.instabug.library;

/** The result that a {@link ResultListener} receives; it declares no members. */
public interface Outcome {
}
