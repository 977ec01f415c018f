/*
 * Sorts customer announcements newest first by passing the two dates to compareValues in swapped
 * order.
 */
package com.instabug.library

/** Orders announcements by date, descending. */
class AnnouncementDateComparator : Comparator<CustomerAnnouncement> {
    override fun compare(o1: CustomerAnnouncement, o2: CustomerAnnouncement): Int {
        return compareValues(
            o2.date,
            o1.date)
    }
}
