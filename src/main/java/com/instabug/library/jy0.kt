package com.instabug.library

/** Order-line checks of the item step. */
object jy0 {
    /** The user's region lets a line's delivery rate be given as a quantity an hour (not in a European-business-model region, where trucks are spaced in minutes). */
    @JvmStatic
    fun k(user: User?): Boolean = user?.region?.isEuropeanBusinessModelRegion != true
}
