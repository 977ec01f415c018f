package com.instabug.library;

import java.util.Set;

public final class NavDestinationHelper {

    // Walks up the parent chain looking for a destination whose id is in the set
    public static boolean containsDestination(androidx.navigation.b destination, Set<Integer> containedIds) {
        do {
            if (containedIds.contains(destination.s)) {
                return true;
            }
            // Stops after the root, whose parent is null.
            destination = destination.r;
        } while (destination != null);
        return false;
    }
}
