/*
 * Shows one order's details. createIntent and createChatIntent build the launching Intent with the
 * order id extras, and onCreate installs the layout from the lazily inflated binding and places an
 * OrderOverviewFragment as the primary navigation fragment. It also wires the toolbar, back-stack
 * listener and details observer, and sets up the action icon from the current user. The co2
 * callbacks and the socket connection are passed on to the overview fragment, the messages view
 * model or the socket service. Both view model fields must be assigned before any method that
 * reads them runs.
 */
package com.eltara.k.customer.orders.details.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.instabug.library.OrderMessagesContract;
import com.instabug.library.co2;
import kotlin.LazyThreadSafetyMode;
import com.instabug.library.ek2;
import com.instabug.library.fk2;
import com.instabug.library.fw;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.OrderFlags;
import com.instabug.library.OrderDetailsState;
import com.eltara.k.customer.databinding.ActivityOrderDetailsBinding;
import com.instabug.library.OrderDetailsViewModel;
import com.instabug.library.BaseSocketEventListeningActivity;
import com.instabug.library.CustomerSocketConnection;
import com.instabug.library.User;
import kotlin.Lazy;
import com.instabug.library.Permission;
import com.instabug.library.vg;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.CustomerSocketService;
import com.eltara.k.customer.orders.details.overview.OrderOverviewFragment;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import kotlin.LazyKt;

public final class OrderDetailsActivity extends BaseSocketEventListeningActivity
        implements co2 {
    public static final int defaultFlag = 0;

    /**
     * NONE skips synchronization, so the binding must be touched from one thread only; the first
     * getBinding call runs ActivityBindingInflater.
     */
    public final Lazy bindingLazy
            = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingInflater(this));

    public OrderDetailsViewModel orderDetailsViewModel;

    public OrderMessagesContract orderMessagesViewModel;

    public OrderDetailsActivity() {
        new LinkedHashMap<>();
    }

    /**
     * Same as createIntent with no order item id, plus an OPEN_CHAT flag set to true.
     */
    public static final Intent createChatIntent(Context context, String orderId) {
        Intent intent = createIntent(context, orderId, null);
        intent.putExtra("OPEN_CHAT", true);
        return intent;
    }

    /**
     * Both ids are stored as String extras under fixed keys; orderItemId is null when this is
     * called from createChatIntent.
     */
    public static final Intent createIntent(Context context, String orderId, String orderItemId) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("EXTRA_ORDER_ID", orderId);
        intent.putExtra("EXTRA_ORDER_ITEM_ID", orderItemId);
        return intent;
    }

    public final ActivityOrderDetailsBinding getBinding() {
        return (ActivityOrderDetailsBinding) this.bindingLazy.getValue();
    }

    /**
     * When the field was never set, this throws UninitializedPropertyAccessException rather than a
     * plain NullPointerException.
     */
    public final OrderDetailsViewModel getOrderDetailsViewModel() {
        OrderDetailsViewModel viewModel = this.orderDetailsViewModel;
        if (viewModel != null) {
            return viewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("orderDetailsViewModel");
        throw null;
    }

    /**
     * At back-stack count zero, the order number shows with the status icon in the end slot and
     * the action icon is made visible (0 is View.VISIBLE). Any deeper entry clears the drawables,
     * switches to the map overview title and hides the icon (8 is View.GONE).
     */
    public final void updateToolbar(OrderDetailsState orderDetails) {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            getBinding().orderNumber.setCompoundDrawablesWithIntrinsicBounds(0,
                    0,
                    orderDetails.statusIcon,
                    0);
            getBinding().orderNumber.setText(orderDetails.orderNumber);
            View actionIcon = getBinding().actionIcon;
            Intrinsics.checkNotNullExpressionValue(actionIcon, "binding.actionIcon");
            actionIcon.setVisibility(0);
            return;
        }
        getBinding().orderNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        getBinding().orderNumber.setText(getString(R.string.kMCapp_mapOverview_appBar_title_map));
        View actionIcon2 = getBinding().actionIcon;
        Intrinsics.checkNotNullExpressionValue(actionIcon2, "binding.actionIcon");
        actionIcon2.setVisibility(8);
    }

    /**
     * Forwards to the primary navigation fragment only when it is an OrderOverviewFragment; with
     * any other fragment or none, this does nothing. g1 and j0 follow the same pattern.
     */
    @Override
    public void C1() {
        Fragment currentFragment = getSupportFragmentManager().getPrimaryNavigationFragment();
        if (!(currentFragment instanceof OrderOverviewFragment)) {
            currentFragment = null;
        }
        OrderOverviewFragment orderOverviewFragment = (OrderOverviewFragment) currentFragment;
        if (orderOverviewFragment != null) {
            orderOverviewFragment.C1();
        }
    }

    /**
     * Passes messageId to the messages view model only when orderId equals this screen's order id
     * and the overview fragment is resumed with its messages tab selected; otherwise nothing
     * happens. A null orderId never matches a non-null current order id.
     */
    public void U1(String orderId, String messageId) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        if (Intrinsics.areEqual(orderId, getOrderDetailsViewModel().getOrderId())) {
            Fragment currentFragment = getSupportFragmentManager().getPrimaryNavigationFragment();
            if (!(currentFragment instanceof OrderOverviewFragment)) {
                currentFragment = null;
            }
            OrderOverviewFragment orderOverviewFragment = (OrderOverviewFragment) currentFragment;
            if ((orderOverviewFragment != null && orderOverviewFragment.isResumed() && orderOverviewFragment.isMessagesTabSelected()) == true) {
                OrderMessagesContract messagesViewModel = this.orderMessagesViewModel;
                if (messagesViewModel != null) {
                    messagesViewModel.trackPendingOrder(messageId);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("orderMessagesViewModel");
                    throw null;
                }
            }
        }
    }

    @Override
    public ConstraintLayout getRootLayout() {
        return null;
    }

    @Override
    public void g1() {
        Fragment currentFragment = getSupportFragmentManager().getPrimaryNavigationFragment();
        if (!(currentFragment instanceof OrderOverviewFragment)) {
            currentFragment = null;
        }
        OrderOverviewFragment orderOverviewFragment = (OrderOverviewFragment) currentFragment;
        if (orderOverviewFragment != null) {
            orderOverviewFragment.g1();
        }
    }

    @Override
    public void j0() {
        Fragment currentFragment = getSupportFragmentManager().getPrimaryNavigationFragment();
        if (!(currentFragment instanceof OrderOverviewFragment)) {
            currentFragment = null;
        }
        OrderOverviewFragment orderOverviewFragment = (OrderOverviewFragment) currentFragment;
        if (orderOverviewFragment != null) {
            orderOverviewFragment.j0();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The first getBinding call happens here, so a missing required view fails at this point.
        setContentView(getBinding().rootView);
        // On recreation the fragment manager restores the existing fragment from saved state, so
        // creating one only on a fresh start avoids a second overview fragment.
        if (bundle == null) {
            Objects.requireNonNull(OrderOverviewFragment.Companion);
            OrderOverviewFragment orderOverviewFragment = new OrderOverviewFragment();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(R.id.fragmentContainer, orderOverviewFragment, null);
            // Marking it primary is what lets C1, g1, j0 and U1 find it through
            // getPrimaryNavigationFragment.
            transaction.setPrimaryNavigationFragment(orderOverviewFragment);
            transaction.commit();
        }
        setSupportActionBar(getBinding().toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        getSupportFragmentManager().addOnBackStackChangedListener(new vg(this));
        // With the activity as lifecycle owner, the observer is removed when the activity is
        // destroyed.
        getOrderDetailsViewModel().getDetailsLiveData().observe(this, new fw(this));
        ImageButton imageButton = getBinding().actionIcon;
        Intrinsics.checkNotNullExpressionValue(imageButton, "");
        // The action icon is only shown to users allowed to write orders
        User currentUser = getOrderDetailsViewModel().getCurrentUser();
        List<Permission> permissions;
        // A null user or a null permission list counts as having no write access, so the icon is
        // hidden.
        boolean canWrite = currentUser != null && (permissions = currentUser.permissions) != null
                && permissions.contains(Permission.ORDER_WRITE);
        imageButton.setVisibility(canWrite ? 0 : 8);
        User user = getOrderDetailsViewModel().getCurrentUser();
        OrderFlags region;
        // Same null rule applies: a missing user or region counts as not standalone and gets the
        // duplicate-order icon and the fk2 handler, while a standalone region gets the ellipsis
        // icon and ek2.
        boolean standalone = user != null && (region = user.region) != null && region.isStandAlone;
        if (standalone) {
            imageButton.setImageResource(R.drawable.ic_elipsis_holy_light);
            ExtensionKt.setOnClick(imageButton, new ek2(this));
        } else {
            imageButton.setImageResource(R.drawable.ic_duplicate_order_holy_light);
            ExtensionKt.setOnClick(imageButton, new fk2(this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Only the toolbar's up (home) button is handled here; every other item goes to the
        // superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        OrderDetailsViewModel viewModel = this.orderDetailsViewModel;
        if (viewModel != null) {
            // Clears the unread indicators before onBackPressed, then returns true to mark the
            // event consumed.
            viewModel.removeUnreadPayloadIndicators();
            onBackPressed();
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("orderDetailsViewModel");
        throw null;
    }

    @Override
    public void onSocketConnected(CustomerSocketConnection connection) {
        CustomerSocketService customerSocketService = connection.socketService;
        // If the connection has no service yet, nothing is done.
        if (customerSocketService != null) {
            String orderId = getOrderDetailsViewModel().getOrderId();
            customerSocketService.selectedCustomerId.setValue(orderId);
            // isStarted is true only when the selected tab value equals 1; for tab 0 the service
            // still gets the order id, but isStarted is set to false.
            customerSocketService.isStarted = getOrderDetailsViewModel().getSelectedTab().getValue() == 1;
        }
    }

    public final void closeOrderDetails() {
        finish();
    }
}
