/*
 * Describes where pending payload updates are kept. The TypeToken supplies the full generic map
 * type, which erasure hides at runtime.
 */
package com.instabug.library

import com.google.gson.reflect.TypeToken

object PayloadCacheKeys {
    /** Payload updates not yet confirmed by the server, by payload id. */
    @JvmField
    val PAYLOADS = StoreSpec<MutableMap<String, PayloadUpdate>>(
        "payload_updates", HashMap(), object : TypeToken<HashMap<String, PayloadUpdate>>() {}.type
    )
}
