package com.instabug.library

/**
 * Callback run before a page is loaded; it does nothing.
 */
internal class BeforeLoadCallbackAction : suspend () -> Unit {
    /**
     * Returns Unit straight away, so awaiting it never suspends or fails.
     */
    override suspend fun invoke() = Unit
}
