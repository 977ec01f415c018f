package com.instabug.library

import java.io.Serializable

/** An order's logistics as the create-order screens take them: job site, delivery address, date and reference. */
data class um2(
    @JvmField val q: SiteModel?,
    @JvmField val r: AddressModel?,
    @JvmField val s: String?,
    @JvmField val t: String?,
) : Serializable
