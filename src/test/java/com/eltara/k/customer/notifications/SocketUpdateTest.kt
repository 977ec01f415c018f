/*
 * Checks that socket events reach an open current orders screen without a reload. An HTTP server
 * and a socket server are started once for the class, and their URLs are passed through system
 * properties. Each test signs in and waits until the screen shows the seeded data and the app has
 * joined the expected room. It then changes the order on the server and emits the event into that
 * room. until and texts live in the companion so other test classes call them too.
 */
package com.eltara.k.customer.notifications

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.eltara.k.customer.app.SignedIn
import com.eltara.k.customer.app.SocketHost
import com.google.gson.JsonObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.ApiStandInServer
import stubs.server.SocketStandIn

/** An updated-order event on the socket changes the open current orders list, with no reload. */
@RunWith(RobolectricTestRunner::class)
class SocketUpdateTest {
    companion object {
        lateinit var server: ApiStandInServer
        lateinit var socket: SocketStandIn

        @BeforeClass
        @JvmStatic
        fun startServers() {
            server = ApiStandInServer()
            socket = SocketStandIn()
            System.setProperty("api.base.url", server.baseUrl())
            System.setProperty("socket.base.url", socket.url())
        }

        @AfterClass
        @JvmStatic
        fun stopServers() {
            socket.stop()
            server.stop()
        }

        /** Runs the main looper until [done] holds (30 s at most). */
        fun until(done: () -> Boolean): Boolean {
            // The 30 s deadline is wall-clock time. Each pass runs the main looper and then sleeps
            // 20 ms, so socket and network threads can deliver their work.
            val end = System.currentTimeMillis() + 30_000
            while (System.currentTimeMillis() < end) {
                // This runs only tasks already due on the main looper and does not move the looper
                // clock forward.
                ShadowLooper.idleMainLooper()
                if (done()) return true
                Thread.sleep(20)
            }
            return false
        }

        fun texts(activity: Activity): List<String> {
            val found = mutableListOf<String>()
            fun walk(view: View) {
                // Every TextView is collected, shown or not, depth-first.
                if (view is TextView) found += view.text.toString()
                if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
            }
            walk(activity.window.decorView)
            return found
        }
    }

    /** The test's app stays after it: its socket service would still join rooms of the next test's user, on the same servers. */
    @After
    fun destroySocketService() = SocketHost.destroy()

    @Test
    fun anUpdatedOrderEventChangesItsRowOnTheOpenList() {
        lateinit var phone: String
        lateinit var id: String
        val screen = SignedIn.currentOrders(server) {
            phone = it
            id = server.addOrder(it, JsonObject().apply { addProperty("order_reference", "ORD-7"); addProperty("status", "requested") })["id"].asString
        }
        // The event is emitted only after the app has joined order_<id>_v1, so it is not sent
        // before the app listens in that room.
        assertTrue(until { "ORD-7" in texts(screen) && "Requested" in texts(screen) && socket.joined("order_${id}_v1") })
        // The server's copy is changed first, and the changed JSON is what the event carries.
        val order = server.changeOrder(phone, id, JsonObject().apply { addProperty("status", "delivering") })
        socket.emit("order_${id}_v1", "updated-order-v1", order.toString())
        assertTrue(until { "Delivering" in texts(screen) })
    }

    @Test
    fun aNewOrderEventOfAnotherUserAddsItsRowToTheOpenList() {
        lateinit var phone: String
        val screen = SignedIn.currentOrders(server) { phone = it }
        // The user's room is keyed by the server's user id, not by the phone number.
        val room = "user_" + server.userId(phone)
        assertTrue(until { socket.joined(room) })
        val order = server.addOrder(phone, JsonObject().apply {
            // ordered_by_user_id names another user, which is the case this test covers.
            addProperty("order_reference", "ORD-8"); addProperty("status", "requested"); addProperty("ordered_by_user_id", "colleague")
        })
        socket.emit(room, "new-order-v1", order.toString())
        assertTrue(until { "ORD-8" in texts(screen) })
    }
}
