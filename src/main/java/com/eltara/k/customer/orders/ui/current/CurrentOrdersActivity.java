/*
 * Hosts the current orders screen and handles launches from the spotlight screen. Both onCreate
 * and onNewIntent pass their intent to handleSpotlightIntent. It hands a selected spotlight id to
 * the model, or, when the intent only marks that it came from the spotlight screen, shows an
 * expired-card snackbar. m2 shows a new CurrentOrdersFragment, and a finished date selection
 * passes its event name to ha0.c before going back.
 */
package com.eltara.k.customer.orders.ui.current;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.instabug.library.bq2;
import com.instabug.library.ha0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.instabug.library.zp2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CurrentOrdersActivity extends zp2 {
    public bq2 model;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onSelectionFinished() {
        ha0.c(getCustomerAnalyticsService(), "orders_calendar_date_selected", null, null, null, null, 30);
        onBackPressed();
    }

    @Override
    public void m2() {
        showFragment(new CurrentOrdersFragment());
    }

    public final void handleSpotlightIntent(Intent intent) {
        Unit handled = null;
        if (intent != null) {
            // A selected id takes priority. With both extras set, only model.P runs; with just the
            // spotlight flag, the snackbar shows; with neither extra or a null intent, nothing
            // happens.
            String selectedSpotlightId = intent.getStringExtra("KEY_SELECTED_SPOTLIGHT_ID");
            if (selectedSpotlightId != null) {
                bq2 model = this.model;
                // model must be injected by the time an intent carrying an id is handled, or an
                // uninitialized-property exception naming it is thrown.
                if (model == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("model");
                    throw null;
                }
                model.P(selectedSpotlightId, true);
                handled = Unit.INSTANCE;
            }
        }
        if (handled == null
                && intent != null && intent.getBooleanExtra("KEY_COMING_FROM_SPOTLIGHT_ACTIVITY", false)) {
            // Coming from the spotlight screen without a selected card: tell the user it has expired.
            String message = getString(com.eltara.k.customer.standalone.R.string.kMCapp_spotlightCard_snackbar_expired);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.kMCap\u2026ghtCard_snackbar_expired)");
            showSnackbarMessage(message, false, null, () -> Unit.INSTANCE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleSpotlightIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused single-top instance gets later intents here instead of through onCreate, so
        // without this call a second spotlight launch would go unhandled.
        handleSpotlightIntent(intent);
    }

    @Override
    public ConstraintLayout getRootLayout() {
        return null;
    }

    @Override
    public View findCachedViewById(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        // A miss stores only a found view, so a missing id is looked up again on each call.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view == null) {
                view = null;
            } else {
                viewCache.put(id, view);
            }
        }
        return view;
    }
}
