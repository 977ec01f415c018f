package com.instabug.library

/** A site orders are delivered to or loaded at (job sites and plants alike): its id and name. */
/** [location]: where the site is on the map (null where not known). */
data class Jobsite @JvmOverloads constructor(@JvmField val id: String, @JvmField val name: String?, @JvmField val location: GeoPoint? = null)
