/*
 * Drives a Robolectric walk from the signed-in current orders screen to a legal page. The settings
 * item starts AboutActivity, which the test builds from the started intent. Two list rows are then
 * tapped by label, and the newest fragment is checked for its toolbar title and for the URL its
 * WebView loaded. The companion starts one ApiStandInServer for the whole class and points the
 * api.base.url system property at it before any test builds an activity, so the app's requests
 * reach that server.
 */
package com.eltara.k.common.legalagreement.ui

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.eltara.k.common.app.ui.CommonFullScreenWebViewFragment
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

/** From the drawer's settings: About, its legal agreements entry, then a legal page opens in the app's web view. */
@RunWith(RobolectricTestRunner::class)
class LegalPageTest {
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

    /**
     * Idles the main looper before the lookup, so pending fragment transactions have run and the
     * newest fragment's rows exist. It idles again after the click so the next screen is
     * committed. single() fails the test when no row, or more than one row, carries the label.
     */
    private fun AppCompatActivity.tapRow(label: String) {
        ShadowLooper.idleMainLooper()
        val list = supportFragmentManager.fragments.last().requireView().findViewById<RecyclerView>(R.id.commonListView)!!
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.optionItem)!!.text.toString() == label }.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun privacyPolicyOpensInTheWebView() {
        val orders = SignedIn.currentOrders(server)
        orders.findViewById<View>(R.id.menuItemSettings)!!.performClick()
        val about: AppCompatActivity = Robolectric.buildActivity(AboutActivity::class.java, shadowOf(orders).nextStartedActivity).setup().get()
        about.tapRow("Legal agreements")
        about.tapRow("Privacy policy")

        val page = about.supportFragmentManager.fragments.last() as CommonFullScreenWebViewFragment
        assertEquals("Privacy policy", page.stringToolBarTitle)
        val webView = page.requireView().findViewById<WebView>(R.id.commonFullScreenWebView)!!
        assertEquals(about.getString(R.string.common_legalAgreements_privacyPolicy_url), shadowOf(webView).lastLoadedUrl)
    }
}
