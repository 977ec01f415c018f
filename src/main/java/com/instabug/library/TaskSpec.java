package com.instabug.library;

/** The task that {@link TaskHolder} holds, typed by its options; it declares no members. */
public class TaskSpec<O extends TaskOptions> {
}
