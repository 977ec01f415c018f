package com.instabug.library

/** A row of the job site list: a company's header ([SiteGroup]) or a site ([JobSiteItem]). */
interface SiteListItem

/** The header row of a company's sites. */
data class SiteGroup(@JvmField val id: String, @JvmField val title: String?) : SiteListItem
