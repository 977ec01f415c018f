/*
 * A holder class used as a lock; its private constructor prevents instances.
 */
package com.instabug.library;

/** The surveys table ("surveys_table"); its writers lock on this class. */
public final class SurveysTableHelper {
    private SurveysTableHelper() {
    }
}
