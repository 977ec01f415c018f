/*
 * Each instance draws a fresh random UUID, so every new object has a new session id.
 */
package com.instabug.library;

import java.util.UUID;

/** A session of the SDK: one a run, begun on the SDK's start, under its own id. */
public class SessionInfo {
    public final String id = UUID.randomUUID().toString();
}
