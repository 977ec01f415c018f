/*
 * Reaches the About screen the way the app does, using Robolectric and a shared test server that
 * is started once for the class. Each case signs in onto the current orders screen and taps its
 * settings entry. It then builds the activity that the tap started by hand, because Robolectric
 * only records the started intent. The first case checks the version text, the hidden intro and
 * the list rows. The second swaps in a bare fragment and checks that hiding the keyboard leaves
 * the activity's title as it was.
 */
package com.eltara.k.common.legalagreement.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.eltara.k.customer.account.ui.AboutActivity
import com.eltara.k.customer.app.SignedIn
import com.eltara.k.customer.standalone.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.ApiStandInServer

/** The customer's About list, reached as in the app (the current orders drawer's settings entry): app version, then its two entries. */
@RunWith(RobolectricTestRunner::class)
class AboutFragmentTest {
    companion object {
        lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ApiStandInServer()
            // The app under test reads the API base URL from this property, so it is set before
            // any case builds an activity.
            System.setProperty("api.base.url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun showsTheAppVersionAndTheCustomerEntries() {
        val orders = SignedIn.currentOrders(server)
        orders.findViewById<View>(R.id.menuItemSettings)!!.performClick()
        val next = shadowOf(orders).nextStartedActivity
        assertEquals(AboutActivity::class.java.name, next.component!!.className)
        val about: AppCompatActivity = Robolectric.buildActivity(AboutActivity::class.java, next).setup().get()
        // Runs the posted main-thread work so that AboutFragment is attached and its view exists
        // before it is looked up.
        ShadowLooper.idleMainLooper()

        val view = about.supportFragmentManager.fragments.filterIsInstance<AboutFragment>().single().requireView()
        assertEquals("Version Prod-appstore 1.83", view.findViewById<TextView>(R.id.appVersion)!!.text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.introText)!!.visibility)
        val list = view.findViewById<RecyclerView>(R.id.commonListView)!!
        // Reads the rows the RecyclerView has laid out as children, by their optionItem text, not
        // the adapter's items.
        val rows = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.optionItem)!!.text.toString() }
        assertEquals(listOf("Notifications", "Legal agreements"), rows)
    }

    @Test
    fun hidingTheKeyboardOverAFragmentThatGivesNoToolbarTitleKeepsTheTitle() {
        val orders = SignedIn.currentOrders(server)
        orders.findViewById<View>(R.id.menuItemSettings)!!.performClick()
        val about = Robolectric.buildActivity(AboutActivity::class.java, shadowOf(orders).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        // A plain Fragment gives no toolbar title, so the title read next is whatever the activity
        // held before, and hideKeyboard must keep it.
        about.supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, Fragment()).commitNow()
        val title = about.title
        about.hideKeyboard()
        assertEquals(title, about.title)
    }
}
