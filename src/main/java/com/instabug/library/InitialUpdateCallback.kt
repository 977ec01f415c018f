package com.instabug.library

/**
 * No-op update listener held by [SimpleFragmentAdapter] until the first list update.
 */
internal val InitialUpdateCallback = object : () -> Unit {
    // Does nothing; replaced by ClearUpdateCallback after the first update.
    override fun invoke() {}
}
