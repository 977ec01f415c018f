/*
 * Pages through spotlight messages in a ViewPager2, with the presenter doing the work once the
 * views are found. onCreate binds the four views by id and then starts the presenter. The activity
 * acts as its own SpotlightMessageListener, and closeWithResult ends it with RESULT_OK and an
 * optional intent.
 */
package com.eltara.k.customer.announcement.spotlight.details

import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.viewpager2.widget.ViewPager2
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator
import com.eltara.k.customer.standalone.R
import com.instabug.library.BaseActivity
import com.instabug.library.SpotLightDetailsAction
import com.instabug.library.SpotlightDetailsPresenter
import com.instabug.library.SpotlightMessageListener
import com.instabug.library.ar1

/**
 * The announcements (spotlight messages) one page each, opened from a spotlight card of the current
 * orders list ([com.instabug.library.SpotlightOpenRunnable]) at the message KEY_SPOTLIGHT_MESSAGE_ID
 * names; a page's dismiss button dismisses that message.
 */
@ar1(R.layout.activity_spotlight_details)
class SpotLightDetailsActivity : BaseActivity(), SpotlightMessageListener {
    companion object {
        const val DEFAULT_CODE = 0
    }

    lateinit var presenter: SpotlightDetailsPresenter

    /**
     * Assigned in onCreate before presenter.start, so the presenter can read it from then on.
     */
    lateinit var binding: Binding

    /** The views of R.layout.activity_spotlight_details. */
    class Binding(
        @JvmField val tabLayout: ConstraintLayout,
        @JvmField val dots: ConstraintLayout,
        @JvmField val loadingIndicator: BackgroundLoadingIndicator,
        @JvmField val viewPager: ViewPager2,
    )

    /**
     * Returns null, so this activity gives BaseActivity no root layout.
     */
    override val rootLayout: ConstraintLayout? get() = null

    val itemListener: SpotlightMessageListener get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireViewById throws if the layout lacks any of the four ids, so a missing view fails
        // at start rather than later.
        binding = Binding(ActivityCompat.requireViewById(this, R.id.tabLayout), ActivityCompat.requireViewById(this, R.id.dots),
            ActivityCompat.requireViewById(this, R.id.loadingIndicator), ActivityCompat.requireViewById(this, R.id.viewPager))
        presenter.start()
    }

    override fun onMessageId(id: String) {
        SpotLightDetailsAction(this).invoke()
    }

    fun closeWithResult(data: Intent?) {
        // With a null data intent the caller still gets RESULT_OK, just without extras.
        setResult(RESULT_OK, data)
        finish()
    }
}
