/*
 * Signs in twice against one class-wide server with different access and checks which drawer items
 * are visible. ORDER_WRITE with CUST_ADMIN shows Add users and hides Read only. ORDER_READ with
 * CUST_READ hides Add users and the new order button and shows Read only.
 */
package com.eltara.k.customer.app

import android.view.View
import com.eltara.k.customer.standalone.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ApiStandInServer

/** The drawer's menu follows the signed-in user's roles and permissions (NavigationBaseActivity). */
@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    companion object {
        lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ApiStandInServer()
            System.setProperty("api.base.url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun anAdminWhoMayWriteOrdersCanAddUsersAndIsNotReadOnly() {
        // The block receives the user's phone number and sets that user's permissions, then roles,
        // on the server.
        val drawer = SignedIn.currentOrders(server) { server.setAccess(it, listOf("ORDER_WRITE"), listOf("CUST_ADMIN")) }
        assertEquals(View.VISIBLE, drawer.findViewById<View>(R.id.menuItemAddUser)!!.visibility)
        assertEquals(View.GONE, drawer.findViewById<View>(R.id.menuItemReadOnly)!!.visibility)
    }

    @Test
    fun aUserWithoutWriteArchiveOrReportPermissionIsReadOnly() {
        val drawer = SignedIn.currentOrders(server) { server.setAccess(it, listOf("ORDER_READ"), listOf("CUST_READ")) }
        assertEquals(View.GONE, drawer.findViewById<View>(R.id.menuItemAddUser)!!.visibility)
        assertEquals(View.VISIBLE, drawer.findViewById<View>(R.id.menuItemReadOnly)!!.visibility)
        assertEquals(View.GONE, drawer.findViewById<View>(R.id.menuNewOrderButton)!!.visibility)
    }
}
