package com.instabug.library

/**
 * No-op update listener installed after the first list update has been applied.
 */
internal val ClearUpdateCallback = {}
