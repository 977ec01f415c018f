/*
 * Five immutable row holders. As data classes they compare and hash by both fields, and @JvmField
 * lets Java read those fields directly without getters.
 */
package com.instabug.library

// Rows that the badge queries of InAppNotificationDao read back: a key with its unread count, or
// with whether it has a digital (item/payload) badge.

data class OrderDigitalBadge(@JvmField val orderId: String?, @JvmField val hasDigitalBadge: Boolean)

data class SiteBadgeCount(@JvmField val id: String?, @JvmField val count: Int)

data class SiteDigitalBadge(@JvmField val id: String?, @JvmField val hasDigitalBadge: Boolean)

data class UserBadgeCount(@JvmField val id: String?, @JvmField val count: Int)

data class UserDigitalBadge(@JvmField val id: String?, @JvmField val hasDigitalBadge: Boolean)
