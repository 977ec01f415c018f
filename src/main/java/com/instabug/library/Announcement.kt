package com.instabug.library

/** A row of HistoryDatabase's deleted_announcement table: the id of an announcement the user dismissed. */
data class Announcement(val id: String)
