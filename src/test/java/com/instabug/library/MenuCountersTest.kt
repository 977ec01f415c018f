/*
 * Checks the notification counting behind the menu and the in-app notification table, under
 * Robolectric. The first test feeds NotificationCounters straight to l22.from. The other two write
 * OrderNotification rows into an in-memory Room HistoryDatabase and read them back through
 * inAppNotificationDao, closing the database before they assert.
 */
package com.instabug.library

import androidx.lifecycle.LiveData
import androidx.room.Room
import com.eltara.k.customer.orders.create.address.history.HistoryDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class MenuCountersTest {
    /** On the orders screen the menu icon counts the archive; an item with only a digital badge shows the dot. */
    @Test
    fun menuIconCountsTheOtherScreens() {
        val counters = NotificationCounters(
            listOf(OrderWithBadgeCount("o1", 2), OrderWithBadgeCount("o2", 1)), emptyList(),
            emptyList(), listOf(OrderDigitalBadge("o3", true)))
        // In the counters, o1 and o2 carry badge counts of 2 and 1, whose sum is the "3" asserted
        // next; o3 has only a digital badge. The two flags passed are true and false.
        val menu = l22.from(counters, true, false)
        assertEquals(listOf("3", true, false), listOf(menu.b.a, menu.b.b, menu.b.c))
        assertEquals(listOf("0", false, true), listOf(menu.c.a, menu.c.b, menu.c.c))
        assertEquals(listOf("0", false, true), listOf(menu.a.a, menu.a.b, menu.a.c))
    }

    /** A confirmed order starting later today is a current order: its message and its item's digital badge are counted. */
    @Test
    fun notificationsOfAnOrderStartingTodayCountOnTheOrdersScreen() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), HistoryDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.inAppNotificationDao()
        val start = LocalDateTime.now().plusHours(1)
        runBlocking {
            // Two rows for order o1 at site s1, both starting an hour from now and CONFIRMED. The
            // first has the message "msg1" and no item; the second has the item "i1" and no
            // message. o1 is expected once in each query, with a badge count of 1.
            dao.upsert(OrderNotification(0, 1, "t", "m", null, "s1", "o1", null, start, OrderState.CONFIRMED, null, null, "msg1", LocalDateTime.now()))
            dao.upsert(OrderNotification(0, 2, "t", "i", null, "s1", "o1", null, start, OrderState.CONFIRMED, "i1", null, null, LocalDateTime.now()))
        }
        // Observing forever makes the LiveData active, so Room runs its query. The loop then
        // sleeps 10 ms and idles the main looper, at most 200 times, while no value has arrived,
        // and gives null if none ever does.
        fun <T> LiveData<T>.await(): T? {
            observeForever {}
            repeat(200) { if (value == null) { Thread.sleep(10); ShadowLooper.idleMainLooper() } }
            return value
        }
        val amounts = dao.observeBadgeCountsByOrderId(listOf("s1"), true, emptyList(), true, OrderSession.activeStatuses).await()
        val badges = dao.observeDigitalBadgeOrderIds(listOf("s1"), true, emptyList(), true, OrderSession.activeStatuses).await()
        db.close()
        assertEquals(listOf("o1" to 1), amounts.orEmpty().map { it.orderId to it.badgeCount })
        assertEquals(listOf("o1"), badges.orEmpty().map { it.orderId })
    }

    /** Deleting the expired notifications removes those without an order message (here an item's, of a week-old order). */
    @Test
    fun deletingTheExpiredNotificationsRemovesTheOnesWithoutAMessage() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), HistoryDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.inAppNotificationDao()
        val weekAgo = LocalDateTime.now().minusDays(7)
        val left = runBlocking {
            // A single COMPLETED row from a week ago, with item "i1" and no message. After
            // deleteExpiredByStatuses with the closed statuses, getByOrderId finds no row left for
            // o1.
            dao.upsert(OrderNotification(0, 2, "t", "i", null, "s1", "o1", null, weekAgo, OrderState.COMPLETED, "i1", null, null, weekAgo))
            dao.deleteExpiredByStatuses(OrderSession.closedStatuses)
            dao.getByOrderId("o1")
        }
        db.close()
        assertEquals(emptyList<String?>(), left.map { it.orderItemId })
    }
}
