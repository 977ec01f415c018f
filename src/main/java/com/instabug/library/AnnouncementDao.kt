/*
 * Declares the dismissed-announcement queries: an observed list of every row and a suspending bulk
 * insert.
 */
package com.instabug.library

import androidx.lifecycle.LiveData

/** Room data access for the deleted_announcement table (HistoryDatabase.deletedAnnouncementDao); see [AnnouncementDao_Impl]. */
abstract class AnnouncementDao {
    abstract fun observeAll(): LiveData<List<Announcement>>

    abstract suspend fun insertAll(announcements: List<Announcement>)
}
