/*
 * Declares two boolean queries, isEnabled and isActive, with no default implementations.
 */
package com.instabug.library;

public interface FeatureFlags {

    boolean isEnabled();

    boolean isActive();

}
