package com.instabug.library

/** A paged order list's state: the ids of the orders loaded so far (or the load's failure). */
data class PagedResult2(@JvmField val data: DataResource<Set<String>>?)
