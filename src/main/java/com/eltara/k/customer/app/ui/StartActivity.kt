/*
 * Decides the first screen. onCreate injects the factory, gets AppStartViewModel, and loads
 * time-zone rules on a background thread. Then, in the lifecycle scope, it rechecks device
 * authentication when settings are active and calls showNextScreen. showNextScreen reads the view
 * model's state: a ResourceSuccess leads to the current orders, anything else leads to sign-in,
 * and the activity finishes either way.
 */
package com.eltara.k.customer.app.ui

import com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.eltara.k.common.signin.SignInActivity
import com.instabug.library.AppStartViewModel
import com.instabug.library.ResourceSuccess
import com.instabug.library.checkDeviceAuthentication
import dagger.android.AndroidInjection
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.threeten.bp.zone.ZoneRulesProvider

/**
 * The launcher. A user who is not signed in goes to sign-in; a signed-in one goes to the current
 * orders once the server has authenticated this device again, or back to sign-in when it has not.
 */
class StartActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: AppStartViewModel.Factory

    lateinit var viewModel: AppStartViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[AppStartViewModel::class.java]
        // Start-up work runs off the main thread.
        Executors.newSingleThreadExecutor().execute { initializeApp() }
        lifecycleScope.launch {
            // With inactive settings no check runs, and the state already held by the view model
            // decides the screen.
            if (viewModel.settings.isActive) {
                viewModel.checkDeviceAuthentication()
            }
            showNextScreen()
        }
    }

    /** Loads the time-zone rules, which every date on the next screens needs. */
    fun initializeApp() {
        ZoneRulesProvider.getAvailableZoneIds()
    }

    fun showNextScreen() {
        // Only a ResourceSuccess counts as signed in, so loading, failure or null all lead to
        // sign-in.
        val signedIn = viewModel.state.value is ResourceSuccess<*>
        val next = if (signedIn) Intent(this, CurrentOrdersActivity::class.java)
        else Intent(this, SignInActivity::class.java)
        val orderId = intent.getStringExtra("order_id")
        // Without an order_id extra, or when not signed in, only the next screen starts and the
        // push data is dropped.
        if (signedIn && orderId != null) {
            // A tapped push (its data as extras) opens its order's details over the current orders
            // (by name while OrderDetailsActivity waits in unbuilt/); the type tells a chat message.
            startActivities(arrayOf(next, Intent().setClassName(this, "com.eltara.k.customer.orders.details.ui.OrderDetailsActivity")
                .putExtra("EXTRA_ORDER_ID", orderId).putExtra("type", intent.getStringExtra("type"))
                .putExtra("site_id", intent.getStringExtra("site_id"))))
        } else {
            startActivity(next)
        }
        // Finishing removes the launcher, so Back from the next screen doesn't return here.
        finish()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
