/*
 * Declares one back-key hook, x, that a screen answers to consume the key.
 */
package com.instabug.library

/** A screen that handles the back key itself: [x] is true when it took it. */
interface og2 {
    fun x(): Boolean
}
