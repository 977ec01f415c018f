package com.instabug.library

import org.junit.Assert.assertEquals
import org.junit.Test

class MenuCountersTest {
    /** On the orders screen the menu icon counts the archive; an item with only a digital badge shows the dot. */
    @Test
    fun menuIconCountsTheOtherScreens() {
        val counters = NotificationCounters(
            listOf(OrderWithBadgeCount("o1", 2), OrderWithBadgeCount("o2", 1)), emptyList(),
            emptyList(), listOf(OrderDigitalBadge("o3", true)))
        val menu = l22.from(counters, true, false)
        assertEquals(listOf("3", true, false), listOf(menu.b.a, menu.b.b, menu.b.c))
        assertEquals(listOf("0", false, true), listOf(menu.c.a, menu.c.b, menu.c.c))
        assertEquals(listOf("0", false, true), listOf(menu.a.a, menu.a.b, menu.a.c))
    }
}
