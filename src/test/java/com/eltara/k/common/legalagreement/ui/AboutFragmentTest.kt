package com.eltara.k.common.legalagreement.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltara.k.common.signin.SignInActivity
import com.eltara.k.customer.standalone.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The customer's About list, injected as the app's start injects it: app version, then its two entries. */
@RunWith(RobolectricTestRunner::class)
class AboutFragmentTest {
    @Test
    fun showsTheAppVersionAndTheCustomerEntries() {
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        val fragment = AboutFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()

        val view = fragment.requireView()
        assertEquals("Version Prod-appstore 1.83", view.findViewById<TextView>(R.id.appVersion)!!.text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.introText)!!.visibility)
        val list = view.findViewById<RecyclerView>(R.id.commonListView)!!
        val rows = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.optionItem)!!.text.toString() }
        assertEquals(listOf("Notifications", "Legal agreements"), rows)
    }
}
