/*
 * Holds two maps from ResourceTransformationBase to Target, a primary one and a secondary one, and
 * hands back one of them by flag.
 */
package com.instabug.library;

import java.util.HashMap;
import java.util.Map;

public class TargetRegistry implements MarkerInterface7 {
    public final Map<ResourceTransformationBase, Target<?>> primaryTargets;
    public final Map<ResourceTransformationBase, Target<?>> secondaryTargets;

    /**
     * Both branches build the same two empty HashMaps, whatever the argument.
     */
    public TargetRegistry(int i) {
        if (i != 1) {
            secondaryTargets = new HashMap<>();
            primaryTargets = new HashMap<>();
            return;
        }
        secondaryTargets = new HashMap<>();
        primaryTargets = new HashMap<>();
    }

    public Map<ResourceTransformationBase, Target<?>> getTargets(boolean isPrimary) {
        // Returns the map itself, so a caller's changes are stored in the registry.
        return isPrimary ? this.primaryTargets : this.secondaryTargets;
    }
}
