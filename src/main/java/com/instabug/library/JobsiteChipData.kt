package com.instabug.library

/**
 * A company as the job-site lists group and label it (its chip). Callers key and sort by
 * [id] and [name] (ROW_COMPARATOR).
 */
data class JobsiteChipData(@JvmField val id: String, @JvmField val name: String?)
