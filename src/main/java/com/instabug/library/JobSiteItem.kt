package com.instabug.library

/**
 * A site's row of the job site list: its name, a subtitle (a contract start still to come), whether it is
 * the form's chosen site and whether it ends its company's group. [option1], [option2], [label] and
 * [option3] are passed by the list's builder and not read by its rows.
 */
class JobSiteItem(
    @JvmField val site: SiteModel,
    @JvmField val name: String?,
    @JvmField val subtitle: String?,
    @JvmField val isSelected: Boolean,
    @JvmField val option1: Boolean,
    @JvmField val option2: Boolean,
    @JvmField val label: String,
    @JvmField val option3: Boolean,
    @JvmField val isLast: Boolean,
) : SiteListItem
