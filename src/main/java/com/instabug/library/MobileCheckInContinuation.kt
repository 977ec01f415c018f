/*
 * Updates customer filters after a mobile check-in. It prefers the site and user IDs from the
 * returned user's preferences and uses the request's IDs when those are null.
 */
package com.instabug.library

internal suspend fun BaseAuthenticationHelper.updateMobileCheckInFilters(
    checkInData: CheckInData,
    checkInRequest: CheckInRequest
) {
    val selectedSiteIds = checkInData.user?.userPreferences?.siteIds ?: checkInRequest.selectedSiteIds.toList()
    val selectedUserIds = checkInData.user?.userPreferences?.userIds ?: checkInRequest.selectedUserIds.toList()
    userRepository.updateCustomerFilters(
        selectedSiteIds = selectedSiteIds,
        selectedUserIds = selectedUserIds,
        includeUnknownProfiles = checkInRequest.includeUnknownProfiles
    )
}
