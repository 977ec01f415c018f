package com.instabug.library

/** Matches of users and the companies they belong to. */
object CollectionExt {
    /** True when the user belongs to the company with this id. */
    @JvmStatic
    fun isSameId(user: User?, companyId: String?): Boolean = user != null && user.companyId == companyId
}
