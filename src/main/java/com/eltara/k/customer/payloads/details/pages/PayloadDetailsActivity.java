/*
 * Hosts the customer ticket details screen in a single fragment container, with no navigation
 * drawer. Ticket ids travel through the intent: onSaveInstanceState stores the model's ids under
 * "TICKET_IDS", and onCreate copies them back into the intent before the base class runs. When the
 * socket connects, the model's order id becomes the service's selected customer id. The share menu
 * item shows only while the first visible fragment is a TicketsFragment, and every back-stack
 * change rebuilds the menu so that check runs again.
 */
package com.eltara.k.customer.payloads.details.pages;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.instabug.library.ar1;
import com.instabug.library.TicketIds;
import com.instabug.library.ha0;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.ItemTicketsModel;
import com.instabug.library.pg2;
import com.instabug.library.CustomerSocketConnection;
import com.eltara.k.common.payload.ticket.TicketsFragment;
import com.eltara.k.customer.CustomerSocketService;
import com.eltara.k.customer.app.navigation.NavigationBaseActivity;
import com.eltara.k.customer.payloads.details.pages.ui.CustomerTicketsFragment;
import com.eltara.k.customer.share.type.ShareTypeBottomSheetDialogFragment;
import com.eltara.k.customer.standalone.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

@ar1(R.layout.simple_activity_with_fragment_container)
public final class PayloadDetailsActivity extends NavigationBaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Caches views found by findCachedViewById, keyed by id. Misses are not stored, so a later
     * call looks the id up again.
     */
    public Map<Integer, View> viewCache8 = new LinkedHashMap<>();
    public ItemTicketsModel model;

    @Override
    public void onCreate(Bundle recreationBundle) {
        // Put the saved ticket ids back into the intent before the base class reads it
        if (recreationBundle != null) {
            TicketIds tickedIds = (TicketIds) recreationBundle.getParcelable("TICKET_IDS");
            if (tickedIds != null) {
                getIntent().putExtra("TICKET_IDS", tickedIds);
            }
        }

        // On a fresh start the container is empty and gets a new CustomerTicketsFragment. After
        // recreation the fragment manager restores the earlier fragments, so adding one here would
        // stack a duplicate.
        super.onCreate(recreationBundle);
        if (recreationBundle == null) {
            showFragment(new CustomerTicketsFragment());
        }
        // Each back-stack change invalidates the menu, so onCreateOptionsMenu recomputes share
        // visibility for whichever fragment is now visible.
        getSupportFragmentManager().addOnBackStackChangedListener(this::invalidateOptionsMenu);

    }

    @Override
    public void onSocketConnected(CustomerSocketConnection destination) {
        // Does nothing when the connection carries no service. Otherwise model must already be
        // assigned, or an UninitializedPropertyAccessException is thrown. When the model has no
        // ticket ids, null is published as the selected id.
        CustomerSocketService customerSocketService = destination.socketService;
        if (customerSocketService != null) {
            ItemTicketsModel vm = model;
            String selectedPayloadId = null;
            if (vm == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
            TicketIds ticketsIds = vm.getTicketIds();
            if (ticketsIds != null) {
                selectedPayloadId = ticketsIds.orderId;
            }
            customerSocketService.selectedCustomerId.setValue(selectedPayloadId);
        }
    }

    @Override
    public ConstraintLayout getRootLayout() {
        return null;
    }

    @Override
    public void onBackPressed() {
        boolean handledBackPress = false;
        // Only the first resumed fragment gets a chance to handle the back press
        for (Fragment fg : getSupportFragmentManager().getFragments()) {
            if (fg.isResumed()) {
                if (fg instanceof pg2) {
                    // A pg2 fragment gets first say through x(). When x() returns false, the
                    // default back handling runs here, and in both cases the flag stops a second
                    // call below. If the first resumed fragment is not a pg2, or no fragment is
                    // resumed, the default handling runs once at the end.
                    if (!((pg2) fg).x()) {
                        super.onBackPressed();
                    }
                    handledBackPress = true;
                } else {
                    handledBackPress = false;
                }
                break;
            }
        }
        if (!handledBackPress) {
            super.onBackPressed();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_payload_details, menu);
        if (menu != null) {
            MenuItem menuItem = menu.findItem(R.id.actionShare);
            if (menuItem != null) {
                // Walks the fragments in manager order to the first visible one. If none is
                // visible, fragmentFg ends as null and the instanceof test hides the item.
                Iterator iterator = getSupportFragmentManager().getFragments().iterator();

                Fragment fragmentFg;
                do {
                    if (!iterator.hasNext()) {
                        fragmentFg = null;
                        break;
                    }

                    fragmentFg = (Fragment) iterator.next();
                } while (!fragmentFg.isVisible());

                menuItem.setVisible(fragmentFg instanceof TicketsFragment);
            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == R.id.actionShare) {
            // Records a share_ticket analytics event before opening the share-type bottom sheet.
            // Returning true consumes the item, so the base class never sees it.
            ha0.c(getCustomerAnalyticsService(), "share_ticket", null, null, null, null, 30);

            final ShareTypeBottomSheetDialogFragment shareTypeBottomSheetDialogFragment = new ShareTypeBottomSheetDialogFragment();
            shareTypeBottomSheetDialogFragment.show(getSupportFragmentManager(), shareTypeBottomSheetDialogFragment.getTag());
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean hasNavigationDrawer() {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        ItemTicketsModel ticketsViewModel = model;
        if (ticketsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        } else {
            // Stores the ids under the same key that onCreate reads back. If model was never
            // assigned, this throws before the base state is saved.
            bundle.putParcelable("TICKET_IDS", ticketsViewModel.getTicketIds());
            super.onSaveInstanceState(bundle);
        }
    }

    @Override
    public View findCachedViewById(int i) {
        View view = viewCache8.get(i);
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                viewCache8.put(i, view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
