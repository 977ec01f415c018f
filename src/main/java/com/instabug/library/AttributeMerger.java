/*
 * One mutable static instance field, which holds null until something assigns it.
 */
package com.instabug.library;

/** Moves the anonymous user's attributes to an identified user (the work is in {@link UserActionTask}). */
public class AttributeMerger {
    public static AttributeMerger instance;
}
