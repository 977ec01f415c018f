package com.instabug.library;

import java.util.Set;

public final class NavDestinationHelper {

    // Walks up the parent chain looking for a destination whose id is in the set
    public static boolean containsDestination(androidx.navigation.NavDestination destination, Set<Integer> containedIds) {
        do {
            if (containedIds.contains(destination.getId())) {
                return true;
            }
            // Stops after the root, whose parent is null.
            destination = destination.getParent();
        } while (destination != null);
        return false;
    }
}
