package com.instabug.library;

/** The options type that {@link TaskHolder}'s task is typed by; it declares no members. */
public interface TaskOptions {
}
