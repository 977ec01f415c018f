package com.instabug.library;

/** The contract that {@link DefaultBridge} implements; it declares no members. */
public interface Contract {
}
