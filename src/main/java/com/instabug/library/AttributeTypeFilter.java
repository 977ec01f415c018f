/*
 * Filter that drops a string key by returning null when UserAttributeCacheManager reports type 1
 * for it, and passes any other key through unchanged.
 */
package com.instabug.library;

import com.instabug.library.internal.storage.cache.db.userAttribute.UserAttributeCacheManager;
import com.instabug.library.util.filters.Filter;

public class AttributeTypeFilter implements Filter {
    @Override
    public Object apply(Object obj) {
        String str = (String) obj;
        if (UserAttributeCacheManager.getType(str) == 1) {
            return null;
        }
        return str;
    }
}
