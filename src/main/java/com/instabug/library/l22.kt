/*
 * Holds the three drawer counters that from builds out of a NotificationCounters snapshot and the
 * screen now shown.
 */
package com.instabug.library

/**
 * The drawer's menu counters: [a] the badge on the menu icon, [b] the current orders item, [c] the
 * archive item.
 */
class l22(@JvmField val a: NotificationIndicator, @JvmField val b: NotificationIndicator, @JvmField val c: NotificationIndicator) {

    companion object {
        /**
         * Unread messages are counted; an order with a digital badge but no message shows the dot.
         * The menu icon adds up the screens other than the one shown ([onOrders], [onArchive]).
         */
        @JvmStatic
        fun from(counters: NotificationCounters, onOrders: Boolean, onArchive: Boolean): l22 {
            // Null lists count as empty, so missing counters give 0 and no dot.
            val current = counters.currentOrdersBadgeAmounts.orEmpty().sumOf { it.badgeCount }
            val archived = counters.archivedOrdersBadgeAmounts.orEmpty().sumOf { it.badgeCount }
            val currentDot = counters.currentOrdersDigitalBadges.orEmpty().any { it.hasDigitalBadge }
            val archivedDot = counters.archivedOrdersDigitalBadges.orEmpty().any { it.hasDigitalBadge }
            return l22(
                counter((if (onOrders) 0 else current) + (if (onArchive) 0 else archived),
                    (!onOrders && currentDot) || (!onArchive && archivedDot)),
                counter(current, currentDot),
                counter(archived, archivedDot)
            )
        }

        /**
         * The second flag is set only for a positive count and the third only at 0 with a dot, so
         * they are never both true.
         */
        private fun counter(count: Int, dot: Boolean) = NotificationIndicator(BadgeFormatter.format(count), count > 0, count == 0 && dot)
    }
}
