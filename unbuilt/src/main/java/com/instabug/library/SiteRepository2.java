package com.instabug.library;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Repository for sites: lists and single items as observable resources, plus lookups, a config
 * getter and a clear.
 */
public interface SiteRepository2 {
    void clearAll();

    LiveData<Resource<Site>> getItem(String id);

    JobsiteChipData getFieldDao(String id);

    User getConfig();

    LiveData<Resource<List<Site>>> getItems();
}
