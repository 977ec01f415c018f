/*
 * A filter that copies a map of user attributes into a new HashMap and drops every key whose
 * cached type is 1. A null input gives an empty map.
 */
package com.instabug.library;

import com.instabug.library.internal.storage.cache.db.userAttribute.UserAttributeCacheManager;
import com.instabug.library.util.filters.Filter;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UserAttributeFilter implements Filter {
    @Override
    public Object apply(Object obj) {
        HashMap hashMap = (HashMap) obj;
        HashMap hashMap2 = new HashMap();
        if (hashMap != null) {
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                // Keys and values are cast to String, so a non-String entry throws
                // ClassCastException.
                if (UserAttributeCacheManager.getType((String) entry.getKey()) != 1) {
                    hashMap2.put((String) entry.getKey(), (String) entry.getValue());
                }
            }
        }
        return hashMap2;
    }

}
