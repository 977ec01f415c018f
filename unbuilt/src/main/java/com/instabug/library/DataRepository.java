/*
 * Contract for a data layer over sites, users, jobsite chips and badge data. Reads come back as
 * LiveData, some wrapped in Resource. fetchUsers is a Kotlin suspend function taking a
 * continuation. The remaining methods change the jobsite and site selection, clear data or caches,
 * and start or stop syncing, and boolean queries report loading, offline, syncing and
 * field-selection validity.
 */
package com.instabug.library;

import androidx.lifecycle.LiveData;

import java.util.List;
import kotlin.coroutines.Continuation;

public interface DataRepository {
   void addJobsite(JobsiteChip chip);

   void clear();

   void clearCache();

   Object fetchUsers(FieldSelection fieldSelection, Continuation<? super Resource<FetchUsersResult>> completion);

   LiveData<User> getCurrentUser();

   LiveData<List<JobsiteChip>> getJobsiteChips();

   LiveData<List<JobsiteChip>> getSelectedJobsites();

   LiveData<List<SiteBadgeCount>> getSiteBadgeCounts();

   LiveData<List<SiteDigitalBadge>> getSiteDigitalBadges();

   LiveData<Resource<List<Site>>> getSites();

   LiveData<List<UserBadgeCount>> getUserBadgeCounts();

   LiveData<List<UserDigitalBadge>> getUserDigitalBadges();

   LiveData<Resource<List<User>>> getUsers();

   boolean hasUsers();

   boolean isFieldSelectionValid(FieldSelection fieldSelection);

   boolean isLoading();

   boolean isOffline();

   boolean isSyncing();

   void reloadSites();

   void removeJobsite(JobsiteChip chip);

   void removeSite(String siteId);

   void selectSite(String siteId);

   void setJobsites(List<JobsiteChip> chips);

   void setSelectedJobsites(List<JobsiteChip> chips);

   void startSync();

   void stopSync();

   SiteKey toSiteKey(String siteId);
}
