/*
 * Contract for a feature switch that answers a single on-or-off query.
 */
package com.instabug.library;

public interface BooleanFeatureFlag {

    boolean isEnabled();
}
