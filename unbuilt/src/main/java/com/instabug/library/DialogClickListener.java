/*
 * Sends a dialog button click to one of eleven targets. Each constructor stores its target and a
 * fixed kind from 0 to 10, and onClick switches on that kind to cast the target and run its
 * action. Kinds 6 to 9 end an order-creation flow and dismiss the clicked dialog. Kind 5 logs and
 * clears notifications through the navigation activity's view model. Kind 10 dismisses the dialog,
 * then starts an order cancellation and observes its result.
 */
package com.instabug.library;

import androidx.lifecycle.MutableLiveData;
import android.content.DialogInterface;

import com.eltara.k.customer.app.navigation.NavigationBaseActivity;
import com.eltara.k.customer.orders.create.custom.CreateOrderCustomOrderFieldsFragment;
import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment;
import com.eltara.k.customer.orders.create.order.CreateOrderLogisticsFragment;
import com.eltara.k.customer.orders.create.summary.CreateOrderSummaryFragment;
import com.eltara.k.customer.orders.details.overview.OrderOverviewFragment;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * One dialog click listener for many targets; kind picks which target type and action onClick
 * runs, and each constructor fixes it.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Typed as Object because one field serves every constructor. Only kind records which class it
     * really is.
     */
    public final Object target;
    /**
     * Set once and never changed. Values 0 to 9 each have their own case, and 10 is the only value
     * that reaches the default branch.
     */
    public final int kind;

    public DialogClickListener(DialogHolder dialogHolder) {
        target = dialogHolder;
        kind = 2;
    }

    public DialogClickListener(BaseActivity baseActivity) {
        target = baseActivity;
        kind = 1;
    }

    public DialogClickListener(ContinueListener continueListener) {
        target = continueListener;
        kind = 3;
    }

    public DialogClickListener(com.journeyapps.barcodescanner.b barcodeScannerView) {
        target = barcodeScannerView;
        kind = 0;
    }

    public DialogClickListener(NavigationBaseActivity navigationBaseActivity) {
        target = navigationBaseActivity;
        kind = 5;
    }

    public DialogClickListener(CreateOrderCustomOrderFieldsFragment createOrderCustomOrderFieldsFragment) {
        target = createOrderCustomOrderFieldsFragment;
        kind = 6;
    }

    public DialogClickListener(CreateOrderItemFragment createOrderItemFragment) {
        target = createOrderItemFragment;
        kind = 7;
    }

    public DialogClickListener(CreateOrderLogisticsFragment createOrderLogisticsFragment) {
        target = createOrderLogisticsFragment;
        kind = 8;
    }

    public DialogClickListener(CreateOrderSummaryFragment createOrderSummaryFragment) {
        target = createOrderSummaryFragment;
        kind = 9;
    }

    public DialogClickListener(OrderOverviewFragment orderOverviewFragment) {
        target = orderOverviewFragment;
        kind = 10;
    }

    /**
     * Kind 4 runs this Runnable on the click and does nothing else.
     */
    public DialogClickListener(Runnable runnable) {
        target = runnable;
        kind = 4;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The kind set by the constructor decides the cast, so target must match it.
        switch (kind) {
            case 0:
                ((com.journeyapps.barcodescanner.b) target).a.finish();
                return;
            case 1:
                BaseActivity baseActivity = (BaseActivity) target;
                int i = BaseActivity.NO_FLAGS;
                // Each case re-checks its captured target with the Kotlin null check, which throws
                // with the given name if target is null.
                Intrinsics.checkNotNullParameter(baseActivity, "$this_run");
                baseActivity.redirectToSignIn();
                return;
            case 2:
                // The holder's dialog may already be gone, so a null dialog is skipped.
                AppDialog currentDialog = ((DialogHolder) target).dialog;
                if (currentDialog != null) {
                    currentDialog.dismiss();
                    return;
                }
                return;
            case 3:
                ContinueListener continueListener = (ContinueListener) target;
                Intrinsics.checkNotNullParameter(continueListener, "$onContinueListener");
                continueListener.b();
                return;
            case 4:
                Runnable runnable = (Runnable) target;
                Intrinsics.checkNotNullParameter(runnable, "$cancelAction");
                runnable.run();
                return;
            case 5:
                NavigationBaseActivity navigationBaseActivity = (NavigationBaseActivity) target;
                int i2 = NavigationBaseActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(navigationBaseActivity, "this$0");
                // The notification view model supplies the analytics service, the preferences and
                // the repository used in the rest of this case.
                NotificationsViewModel notificationsViewModel = navigationBaseActivity.getNotificationsViewModel();
                AnalyticsService analyticsService = notificationsViewModel.analyticsService;
                PreferencesManager preferencesManager = notificationsViewModel.preferencesManager;
                ClearedNotificationsPreference clearedNotificationsPreference = ClearedNotificationsPreference.INSTANCE;
                // Days since the last clear stay null when no clear time was ever stored.
                Long l = null;
                // The stored clear time is kept as JSON text. If the key is missing, the string is
                // null and Gson returns null, so l stays null and the event is logged without a
                // day count.
                String stringPreference = preferencesManager.sharedPreferences.getString("notifications_cleared_at", null);
                Object fromStringPreference = preferencesManager.gson.fromJson(stringPreference, DateTime.class);
                if (fromStringPreference == null) {
                    fromStringPreference = null;
                }
                DateTime dateTime = (DateTime) fromStringPreference;
                if (dateTime != null) {
                    DateUnit dateUnit = DateUnit.DAYS;
                    DateTime now = DateTime.now();
                    Objects.requireNonNull(dateUnit);
                    // Whole days from the stored clear time to now, for example 3 if cleared three
                    // days ago.
                    l = dateTime.until(now, dateUnit);
                }
                // Log the clear before storing the new time, so the count uses the old timestamp.
                AnalyticsService.track(analyticsService, "cleared_notifications", null, l, null, null, 26);
                // The current time is written under ClearedNotificationsPreference, so the next
                // click measures its day count from this click.
                notificationsViewModel.preferencesManager.set(clearedNotificationsPreference, DateTime.now());
                // Clears system notifications, stores the clear timestamp, then clears stored
                // notifications in a coroutine.
                notificationsViewModel.notificationRepository.notificationManager.cancelAll();
                NotificationRepository notificationRepository = notificationsViewModel.notificationRepository;
                PreferencesManager preferencesManager2 = notificationRepository.preferencesManager;
                NotificationsClearedTimestampPreference clearedTimestampPreference = NotificationsClearedTimestampPreference.INSTANCE;
                Objects.requireNonNull(notificationRepository.clock);
                // This is a second timestamp, written through the repository's own preferences
                // with the default offset. It is separate from the DateTime stored just above.
                preferencesManager2.set(clearedTimestampPreference, Timestamp.now().withOffset(TimeOffset.DEFAULT));
                // The clearing coroutine runs on the repository scope, so onClick returns before
                // stored notifications are removed. The system notifications were already
                // cancelled synchronously.
                kotlinx.coroutines.BuildersKt.launch$default(notificationRepository.scopeProvider.getScope(), null, null, new ClearNotificationsCoroutine(notificationRepository, null), 3, null);
                return;
            case 6:
                CreateOrderCustomOrderFieldsFragment createOrderCustomOrderFieldsFragment = (CreateOrderCustomOrderFieldsFragment) target;
                int i3 = CreateOrderCustomOrderFieldsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(createOrderCustomOrderFieldsFragment, "this$0");
                ((CreateOrderCustomOrderFieldsFragment) ((OrderFieldsPresenter) createOrderCustomOrderFieldsFragment.getPresenter()).view).getOrderFlow().cancel();
                dialog.dismiss();
                return;
            case 7:
                CreateOrderItemFragment createOrderItemFragment = (CreateOrderItemFragment) target;
                DelegatedProperty[] delegatedProperties = CreateOrderItemFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(createOrderItemFragment, "this$0");
                ((CreateOrderItemFragment) ((ItemPresenter) createOrderItemFragment.getPresenter()).view).getOrderFlow().cancel();
                dialog.dismiss();
                return;
            case 8:
                CreateOrderLogisticsFragment createOrderLogisticsFragment = (CreateOrderLogisticsFragment) target;
                DelegatedProperty[] delegatedProperties2 = CreateOrderLogisticsFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(createOrderLogisticsFragment, "this$0");
                ((CreateOrderLogisticsFragment) ((LogisticsViewModel) createOrderLogisticsFragment.getPresenter()).view).getOrderFlow().cancel();
                dialog.dismiss();
                return;
            case 9:
                CreateOrderSummaryFragment createOrderSummaryFragment = (CreateOrderSummaryFragment) target;
                DelegatedProperty[] delegatedProperties3 = CreateOrderSummaryFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(createOrderSummaryFragment, "this$0");
                ((CreateOrderSummaryPresenter) createOrderSummaryFragment.getPresenter()).onCancelClicked();
                dialog.dismiss();
                return;
            // Kind 10, order overview: dismiss first, then request the cancellation and watch its
            // result.
            default:
                OrderOverviewFragment orderOverviewFragment = (OrderOverviewFragment) target;
                OrderOverviewFragment.Companion companion = OrderOverviewFragment.companion;
                Intrinsics.checkNotNullParameter(orderOverviewFragment, "this$0");
                // The dialog closes before the analytics check. If the check then throws, the
                // dialog is already gone.
                dialog.dismiss();
                AnalyticsService analyticsService2 = orderOverviewFragment.customerAnalyticsService;
                if (analyticsService2 != null) {
                    // The request is tracked before the cancel job is launched, so the event is
                    // logged even if cancellation later fails.
                    AnalyticsService.track(analyticsService2, "cancel_order_requested", null, null, null, null, 30);
                    OrderDetailsViewModel orderDetailsViewModel = orderOverviewFragment.getOrderDetailsViewModel();
                    // The result starts as pending and the cancel job fills it in; the fragment
                    // observes it to update the screen.
                    MutableLiveData result = orderDetailsViewModel.liveDataFactory.create();
                    ObservablePayloadsKt.setPending(result, false, 1);
                    // The job runs in the view model's scope, so it is tied to the view model's
                    // lifetime rather than to the dialog or fragment.
                    kotlinx.coroutines.BuildersKt.launch$default(CommonUtils.getViewModelScope(orderDetailsViewModel), null, null, new CancelOrderJob(result, orderDetailsViewModel, null), 3, null);
                    // The fragment is the lifecycle owner, so LiveData stops delivering results
                    // once the fragment's lifecycle is destroyed.
                    result.observe(orderOverviewFragment, new OrderOverviewObserver(orderOverviewFragment, 2));
                    return;
                }
                // Reached only if customerAnalyticsService was never set; this throws before any
                // cancel request is made.
                Intrinsics.throwUninitializedPropertyAccessException("customerAnalyticsService");
                // throwUninitializedPropertyAccessException always throws. This statement only
                // ends the branch for the Java compiler.
                throw null;
        }
    }
}
