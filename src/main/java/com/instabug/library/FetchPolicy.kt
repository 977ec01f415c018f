/*
 * Two constants, CACHED and REMOTE, one chosen for each read.
 */
package com.instabug.library

/** Where a repository read comes from: what it already holds, or the server. */
enum class FetchPolicy {
    CACHED,
    REMOTE,
}
