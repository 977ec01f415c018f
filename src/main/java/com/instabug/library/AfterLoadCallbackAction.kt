package com.instabug.library

/**
 * Callback run after a page has been loaded; it does nothing.
 */
internal class AfterLoadCallbackAction : suspend () -> Unit {
    /**
     * Returns Unit straight away, so awaiting it never suspends or fails.
     */
    override suspend fun invoke() = Unit
}
