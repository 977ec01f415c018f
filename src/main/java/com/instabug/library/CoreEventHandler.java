/*
 * Events arrive as Object, so each handler checks for the type it expects.
 */
package com.instabug.library;

/** Receives an event of the SDK's core (e.g. a chat's id changed, as a KeyValue of old and new id). */
public interface CoreEventHandler {
    void onEvent(Object event);
}
