package com.instabug.library;

/** The parent of {@link DefaultStateHolder}; it declares no members. */
public class StateHolder {
}
