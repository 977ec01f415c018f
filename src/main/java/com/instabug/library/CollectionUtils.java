/*
 * Appends a name to a list and files a values list in the map under a boxed integer key. It then
 * returns a new, empty list with the requested starting capacity.
 */
package com.instabug.library;

import java.util.ArrayList;
import java.util.HashMap;

public final class CollectionUtils {
    public static ArrayList addEntryAndCreateList(ArrayList names, String name, int key, HashMap map, ArrayList values, int capacity) {
        names.add(name);
        map.put(Integer.valueOf(key), values);
        return new ArrayList(capacity);
    }
}
