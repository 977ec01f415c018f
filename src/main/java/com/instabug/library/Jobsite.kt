package com.instabug.library

/** A site orders are delivered to or loaded at (job sites and plants alike): its id and name. */
data class Jobsite(@JvmField val id: String, @JvmField val name: String?)
