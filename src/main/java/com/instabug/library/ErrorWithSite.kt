/*
 * Error types report their cause as a SiteErrorType, which has one value.
 */
package com.instabug.library

/** An order-list error that tells why the user's sites gave no orders. */
interface ErrorWithSite {
    fun errorType(): SiteErrorType
}

enum class SiteErrorType { MISSING_SELECTED_SITES }
