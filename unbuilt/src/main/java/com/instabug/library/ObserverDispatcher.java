/*
 * Routes emissions from many LiveData sources to the screen, view model, repository or service
 * that handles them, using one Observer class instead of one per source. Each constructor fixes a
 * case number and keeps the object it was given in target. onChanged switches on that number,
 * casts the emitted value to the type the case expects, and updates the target's state or views.
 * Most cases branch on the loading, success or network-failure subtype of a DataResource. The rest
 * read a User, a WorkInfo, a set of worker ids, a map of send results, a registration form, a list
 * or a lifecycle owner, and six larger cases run in private helpers that read the same target
 * field.
 */
package com.instabug.library;

import androidx.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.WorkInfo;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate;
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$1;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.common.app.ui.lists.CommonBindingListAdapter;
import com.eltara.k.common.notifications.NotificationSettingsFragment;
import com.eltara.k.common.order.map.OrderDetailsMapFragment;
import com.eltara.k.common.share.ShareQrCodeFragment;
import com.eltara.k.common.socket.SocketService;
import com.eltara.k.customer.announcement.spotlight.details.SpotLightDetailsActivity;
import com.eltara.customer.app.ui.layouts.OrderProgress;
import com.eltara.k.customer.calendar.CalendarFragment;
import com.eltara.k.customer.calendar.SelectionType;
import com.eltara.k.customer.orders.details.items.OrderDetailsFragment;
import com.eltara.k.customer.orders.details.items.item.OrderDetailOrderItemFragment;
import com.eltara.k.customer.orders.details.items.item.progress.OrderProgressExplanationDialogFragment;
import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity;
import com.eltara.k.customer.orders.options.OrderOptionsBottomSheetDialogFragment;
import com.eltara.k.customer.registration.email.EmailFragment;
import com.eltara.k.customer.registration.postal.PostalCodeFragment;

import java.math.BigDecimal;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.UUID;
import java.util.WeakHashMap;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.LoadingResult;

/**
 * One Observer for many targets: the constructor overload fixes type, and onChanged casts target
 * and value to the types that case expects, so a target or value of another type fails with
 * ClassCastException.
 */
public final class ObserverDispatcher implements Observer {
    // Selects which observer body onChanged runs; set by the constructor overload.
    public final int type;
    /**
     * The object whose state or view the selected case updates; its runtime type must match the
     * one the constructor for this type accepts.
     */
    public final Object target;

    /**
     * Case 15 target: each emitted list is posted to this live data as a success without being
     * inspected, so observers of the live data receive the list wrapped as a result, not the raw
     * list.
     */
    public ObserverDispatcher(MutableLiveData liveData) {
        type = 15;
        target = liveData;
    }

    /**
     * Case 5 target: the emitted value must be a DataResource whose success data is the QR code
     * Bitmap, shown in the share fragment that the presenter's view holds.
     */
    public ObserverDispatcher(ShareQrCodePresenter presenter) {
        type = 5;
        target = presenter;
    }

    /**
     * Case 18 target: the value is a DataResource of order details, and the view model's view must
     * be an OrderDetailOrderItemFragment whose RecyclerView lists the rows of one order item.
     */
    public ObserverDispatcher(OrderItemDetailsViewModel viewModel) {
        type = 18;
        target = viewModel;
    }

    /**
     * Case 16 target: order details arrive as a DataResource and become map markers for the item
     * named in the map fragment's ORDER_ITEM_ID argument.
     */
    public ObserverDispatcher(OrderMapMarkersPresenter presenter) {
        type = 16;
        target = presenter;
    }

    /**
     * Case 0 target: receives device authentication results; on a success with a user and token it
     * stores the site selection, sets the analytics user and starts the session before telling the
     * screen.
     */
    public ObserverDispatcher(DeviceAuthenticationScreen screen) {
        type = 0;
        target = screen;
    }

    /**
     * Case 2 target: receives User values and rebuilds the notification setting rows and
     * permission state from the user's stored notification settings.
     */
    public ObserverDispatcher(NotificationSettingsViewModel viewModel) {
        type = 2;
        target = viewModel;
    }

    /**
     * Case 3 target: receives a DataResource whose success data is the list of notification
     * setting items for the fragment's RecyclerView.
     */
    public ObserverDispatcher(NotificationSettingsPresenter presenter) {
        type = 3;
        target = presenter;
    }

    /**
     * Case 21 target: receives order details; updateCancelRescheduleButtons enables or disables
     * the two order option views from the order status.
     */
    public ObserverDispatcher(OrderOptionsPresenter presenter) {
        type = 21;
        target = presenter;
    }

    /**
     * Case 13 target: receives a DataResource whose success data replaces the model's jobsites
     * value; other results leave it alone.
     */
    public ObserverDispatcher(JobSitesButtonModel model) {
        type = 13;
        target = model;
    }

    /**
     * Case 10 target: receives a map from message id to send result and shows each failed message
     * that is no longer being sent.
     */
    public ObserverDispatcher(OrderChatFragment fragment) {
        type = 10;
        target = fragment;
    }

    /**
     * Case 8 target: the emitted value must be a List; each emission makes the repository
     * recompute its spotlights without the announcements already read.
     */
    public ObserverDispatcher(AnnouncementRepository repository) {
        type = 8;
        target = repository;
    }

    /**
     * Case 12 target: receives User values and copies each different one into the view model's
     * user holder.
     */
    public ObserverDispatcher(CurrentUserViewModel viewModel) {
        type = 12;
        target = viewModel;
    }

    /**
     * Case 14 target: receives User values and refreshes the orders whenever the user's account
     * has a site selection.
     */
    public ObserverDispatcher(OrdersRefreshViewModel viewModel) {
        type = 14;
        target = viewModel;
    }

    /**
     * Case 9 target: receives a DataResource of spotlight message details and drives the spotlight
     * activity's pager, dots and loading indicator.
     */
    public ObserverDispatcher(SpotlightDetailsPresenter presenter) {
        type = 9;
        target = presenter;
    }

    /**
     * Case 22 target: receives RegistrationForm values; updateEmailNextButton toggles the next
     * button from the email check.
     */
    public ObserverDispatcher(EmailPresenter presenter) {
        type = 22;
        target = presenter;
    }

    /**
     * Case 19 target: receives order details; updateOrderProgress fills the delivered, batched and
     * ticketed bars of the progress explanation dialog.
     */
    public ObserverDispatcher(OrderProgressPresenter presenter) {
        type = 19;
        target = presenter;
    }

    /**
     * Case 4 target: receives location results; a failure may ask for the location permission or
     * start a settings resolution, and a success calls onLocationAvailable.
     */
    public ObserverDispatcher(OrderMapLocationPresenter presenter) {
        type = 4;
        target = presenter;
    }

    /**
     * Case 25 target: receives a DataResource of SiteListPayload; updateSiteList turns it into
     * grouped site rows.
     */
    public ObserverDispatcher(SiteListViewModel viewModel) {
        type = 25;
        target = viewModel;
    }

    /**
     * Case 11 target: receives CalendarState values; updateCalendar builds every calendar row from
     * the state's configuration and selection.
     */
    public ObserverDispatcher(CalendarPresenter presenter) {
        type = 11;
        target = presenter;
    }

    /**
     * Case 23 target: receives RegistrationForm values; updatePostalCodeNextButton toggles the
     * next button from the postal code.
     */
    public ObserverDispatcher(PostalCodePresenter presenter) {
        type = 23;
        target = presenter;
    }

    /**
     * Case 24 target: receives User values and reloads orders only when the account's site ids
     * differ from the stored ones.
     */
    public ObserverDispatcher(SelectedSitesViewModel viewModel) {
        type = 24;
        target = viewModel;
    }

    /**
     * Case 7 target: receives WorkInfo values and, once the work has succeeded, rebuilds the
     * current user's account from stored preferences.
     */
    public ObserverDispatcher(UserRepository repository) {
        type = 7;
        target = repository;
    }

    /**
     * Case 26 target, which has no case label and is run by the default branch: receives a
     * DataResource of SiteListPayload and updates the site filters.
     */
    public ObserverDispatcher(SiteFilterViewModel viewModel) {
        type = 26;
        target = viewModel;
    }

    /**
     * Case 1 target: receives each lifecycle owner that is emitted and hands that owner's
     * lifecycle a new observer built around this delegate.
     */
    public ObserverDispatcher(FragmentViewBindingDelegate delegate) {
        type = 1;
        target = delegate;
    }

    /**
     * Case 6 target: receives sets of worker UUIDs and starts observing the WorkInfo of each
     * worker not seen before, bound to the service's lifecycle.
     */
    public ObserverDispatcher(SocketService service) {
        type = 6;
        target = service;
    }

    /**
     * Case 17 target: receives order details and either builds the item tabs and pager or
     * refreshes the ones already there.
     */
    public ObserverDispatcher(OrderDetailsFragment fragment) {
        type = 17;
        target = fragment;
    }

    /**
     * Case 20 target: receives order details and passes each non-null payload to the activity.
     */
    public ObserverDispatcher(OrderDetailsActivity activity) {
        type = 20;
        target = activity;
    }

    /**
     * Dispatches on type to one case body; every case returns right after handling, so cases never
     * fall through.
     */
    @Override
    public final void onChanged(Object value) {
        // Any Throwable from a case, checked ones included, is rethrown unchanged through rethrow
        // rather than wrapped.
        try {
            // The switch reads this local copy, which shadows the field of the same name for the
            // rest of onChanged.
            int type = this.type;
            // Shared locals for the cases below: 8 is View.GONE, -1 means no tab found yet, and 1
            // flags more than one order item.
            int goneVisibility = 8;
            int selectedTabIndex = -1;
            int multipleItems = 1;
            // Only case 18 reads adapter: it holds either the fragment's existing adapter after
            // new rows are submitted or the one built on the first emission, and stays null when
            // neither exists yet.
            CommonBindingListAdapter adapter = null;
            // Only case 16 reads filteredTickets: it stays null when the payload has no ticket
            // list, and the marker call then passes an empty list instead.
            List filteredTickets = null;
            // Each constructor fixes one value, so an instance only ever runs one case body; for
            // example, an instance built with a CalendarPresenter has type 11 and only reaches
            // updateCalendar.
            switch (type) {
                // Handles every type not listed below; only the SiteFilterViewModel constructor
                // sets such a type (26), so no other target reaches this cast.
                default:
                    {
                        SiteFilterViewModel viewModel = (SiteFilterViewModel) target;
                        DataResource result = (DataResource) value;
                        Intrinsics.checkNotNullParameter(viewModel, "this$0");
                        // A result of any other subtype, or null, leaves filterState untouched.
                        if (result instanceof ResourceSuccess) {
                            // Success passes only the payload's siteFilters list to
                            // showSiteFilters; the payload's orders and jobsites, which the site
                            // list case groups, are not read here.
                            viewModel.showSiteFilters(((SiteListPayload) ((ResourceSuccess) result).data).siteFilters);
                        } else if (result instanceof LoadingResult) {
                            // Loading and failure write to filterState through the
                            // LiveDataResultKt helpers, both with true as the last argument, while
                            // success goes through the view model's own method instead.
                            LiveDataResultKt.postLoading(viewModel.filterState, true);
                        } else if (result instanceof NetworkFailureResult) {
                            LiveDataResultKt.postFailure(viewModel.filterState, ((NetworkFailureResult) result).error, true);
                        }
                        return;
                    }
                case 25:
                    // updateSiteList casts the same target field to SiteListViewModel, so it may
                    // only run for type 25.
                    updateSiteList(value);
                    return;
                case 24:
                    {
                        SelectedSitesViewModel viewModel = (SelectedSitesViewModel) target;
                        User user = (User) value;
                        Intrinsics.checkNotNullParameter(viewModel, "this$0");
                        // A null user, account or siteIds list keeps the current selection; orders
                        // reload only when the list differs from the stored one.
                        if (user != null) {
                            UserAccount account = user.userPreferences;
                            if (account != null) {
                                List<String> siteIds = account.siteIds;
                                // Comparing before assigning stops a repeated emission of the same
                                // ids from reloading the orders again.
                                if (siteIds != null && !Intrinsics.areEqual(siteIds, viewModel.selectedSiteIds)) {
                                    viewModel.selectedSiteIds = siteIds;
                                    // The ids are stored before reloadOrders runs, so anything the
                                    // reload reads from selectedSiteIds already sees the new list.
                                    // For example, stored [s1] and an emission of [s1, s2] store
                                    // [s1, s2] and reload; a second emission of [s1, s2] then does
                                    // nothing.
                                    viewModel.reloadOrders(true);
                                }
                            }
                        }
                        return;
                    }
                case 23:
                    // The postal code and email cases both toggle a button with the same
                    // signUpNext id, each inside its own fragment, so the two screens never share
                    // one button.
                    updatePostalCodeNextButton(value);
                    return;
                case 22:
                    updateEmailNextButton(value);
                    return;
                case 21:
                    // The helper reads the order out of the payload whatever the result subtype
                    // and sets the enabled state of the cancel and reschedule views.
                    updateCancelRescheduleButtons(value);
                    return;
                case 20:
                    {
                        OrderDetailsActivity activity = (OrderDetailsActivity) target;
                        DataResource result = (DataResource) value;
                        // Reads the static field so the activity class is initialised before it is
                        // used.
                        int initMarker = OrderDetailsActivity.$r8$clinit;
                        Intrinsics.checkNotNullParameter(activity, "this$0");
                        // Null data is ignored, so a loading or failed result without a payload
                        // leaves the current details on screen.
                        if (result != null) {
                            // getData is read for any subtype, so a loading or failure result that
                            // still carries a payload refreshes the screen just like a success.
                            OrderDetailPayload payload = (OrderDetailPayload) result.getData();
                            if (payload != null) {
                                // Nothing here compares payloads, so showOrderDetails receives
                                // every non-null payload, including one equal to the last.
                                activity.showOrderDetails(payload);
                            }
                        }
                        return;
                    }
                case 19:
                    // Only a success changes the dialog; a null value fails the null check at the
                    // top of the helper.
                    updateOrderProgress(value);
                    return;
                case 18:
                    {
                        OrderItemDetailsViewModel viewModel = (OrderItemDetailsViewModel) target;
                        DataResource result = (DataResource) value;
                        Intrinsics.checkNotNullParameter(viewModel, "this$0");
                        // A null result, or one without a payload, leaves the rows and adapter as
                        // they were and ends the case.
                        if (result != null) {
                            OrderDetailPayload payload = (OrderDetailPayload) result.getData();
                            if (payload != null) {
                                // The view is expected to be this fragment type; the cast fails on
                                // any other view.
                                OrderDetailOrderItemFragment fragment = (OrderDetailOrderItemFragment) viewModel.view;
                                Objects.requireNonNull(fragment);
                                // Example: items with ids [a, b, c] and an ORDER_ITEM_ID_KEY
                                // argument of b stop after two passes with found set to b; an
                                // argument of d runs through all three and leaves found null.
                                Iterator<OrderDetailItem> iterator = payload.items.iterator();
                                Object found;
                                String itemId;
                                Bundle arguments;
                                // Linear search for the item whose id equals the ORDER_ITEM_ID_KEY
                                // argument; arguments are read on every pass, and no match leaves
                                // found null.
                                do {
                                    if (!iterator.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = iterator.next();
                                    itemId = ((OrderDetailItem) found).orderItem.id;
                                    arguments = fragment.getArguments();
                                } while (!Intrinsics.areEqual(itemId, arguments == null ? null : arguments.getString("ORDER_ITEM_ID_KEY")));
                                OrderDetailItem item = (OrderDetailItem) found;
                                List rows;
                                // No matching item, or an item without rows, yields an empty list,
                                // so the adapter is cleared rather than left stale.
                                if (item == null) {
                                    rows = null;
                                } else {
                                    rows = item.rows;
                                }
                                if (rows == null) {
                                    rows = EmptyList.INSTANCE;
                                }
                                // Reuses the existing adapter so later emissions only submit new
                                // rows instead of rebuilding the RecyclerView.
                                CommonBindingListAdapter existingAdapter = fragment.adapter;
                                if (existingAdapter != null) {
                                    // The existing adapter receives the new rows, which may be the
                                    // empty list, and is kept in adapter so the build step below
                                    // is skipped.
                                    CommonBindingListAdapter.submitList$default(existingAdapter, rows, false, 2);
                                    adapter = existingAdapter;
                                }
                                // First emission only: builds the adapter with every row binder
                                // the rows may need; a row type missing from this list has no
                                // binder.
                                if (adapter == null) {
                                    // The presenter and the view lifecycle owner come from the
                                    // fragment; getViewLifecycleOwner throws when the fragment has
                                    // no view, so this build step needs the fragment's view to
                                    // exist.
                                    OrderItemDetailsPresenter presenter = fragment.getPresenter();
                                    LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                                    ItemBinder[] binders = {OrderHeaderRow.BINDER, OrderStatusRow.BINDER, OrderProductRow.BINDER,
                                            OrderLocationRow.BINDER, OrderNoteRow.BINDER, OrderQuantityRow.BINDER,
                                            OrderContactRow.BINDER, OrderScheduleRow.BINDER, TicketHeaderRow.BINDER,
                                            TicketRow.BINDER, TicketSummaryRow.BINDER, SectionTitleRow.BINDER,
                                            DispatchRow.BINDER, DispatchSummaryRow.BINDER};
                                    // The adapter is given the rows, the fragment's presenter and
                                    // the view lifecycle owner, not the fragment itself.
                                    adapter = new CommonBindingListAdapter<>(rows, presenter, viewLifecycleOwner, binders);
                                    ((RecyclerView) fragment._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.orderDetailsItems))
                                            .setAdapter(adapter);
                                    // The RecyclerView is found again through the fragment's view
                                    // cache, and the layout manager is set after the adapter, as a
                                    // vertical LinearLayoutManager on the fragment's context.
                                    RecyclerView recyclerView = (RecyclerView) fragment._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.orderDetailsItems);
                                    Context context = fragment.getContext();
                                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                                }
                                // Stored on the fragment so the next emission takes the reuse path
                                // above.
                                fragment.adapter = adapter;
                                return;
                            }
                        }
                        return;
                    }
                case 17:
                    {
                        OrderDetailsFragment fragment = (OrderDetailsFragment) target;
                        DataResource result = (DataResource) value;
                        int initMarker = OrderDetailsFragment.$r8$clinit;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        if (result != null) {
                            OrderDetailPayload payload = (OrderDetailPayload) result.getData();
                            if (payload != null) {
                                // The pager may be absent when the view is gone; the tab
                                // visibility step below still runs.
                                ViewPager2 pager = (ViewPager2) fragment._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.orderItemViewPager);
                                // When the pager is missing, no tab setup or refresh happens for
                                // this payload, and only the tab visibility changes.
                                if (pager != null) {
                                    // Tabs, the page callback and the mediator are set up once;
                                    // later emissions only resync the selected tab and refresh
                                    // pages.
                                    if (!(pager.getAdapter() instanceof OrderItemPagerAdapter)) {
                                        // The first payload's items seed the pager adapter; later
                                        // payloads do not replace the adapter but go through
                                        // refreshPages in the else branch.
                                        List<OrderDetailItem> items = payload.items;
                                        pager.setAdapter(new OrderItemPagerAdapter(items, fragment));
                                        // The page callback and tabConfigurator both keep the
                                        // fragment, and the configurator also keeps the pager and
                                        // this first payload.
                                        OrderItemPageCallback pageCallback = new OrderItemPageCallback(fragment);
                                        // Adds the callback directly to the pager's callback list,
                                        // so each setup registers one more callback.
                                        pager.s.a.add(pageCallback);
                                        TabLayout tabs = (TabLayout) fragment._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.orderItemTabs);
                                        ViewPager2 tabPager = (ViewPager2) fragment._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.orderItemViewPager);
                                        OrderItemTabConfigurator tabConfigurator = new OrderItemTabConfigurator(pager, fragment, payload);
                                        // The mediator is built from the orderItemTabs layout, the
                                        // pager found again by id, and tabConfigurator as its
                                        // per-tab configuration.
                                        new TabLayoutMediator(tabs, tabPager, tabConfigurator).a();
                                        int index = 0;
                                        // Finds the tab index of the initial item id; -1 stays
                                        // when no item matches, and then no tab is selected.
                                        for (OrderDetailItem item : fragment.getOrderItems()) {
                                            // The tabs come from fragment.getOrderItems() rather
                                            // than from this payload, and initialItemId is read
                                            // again on each pass. For example, items [a, b, c]
                                            // with initial id c leave selectedTabIndex at 2.
                                            if (Intrinsics.areEqual(item.orderItem.id, (String) fragment.initialItemId.getValue())) {
                                                selectedTabIndex = index;
                                                break;
                                            }
                                            index++;
                                        }
                                        if (selectedTabIndex >= 0) {
                                            TabLayout selectedTabs = (TabLayout) fragment._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.orderItemTabs);
                                            if (selectedTabs != null) {
                                                // When no tab exists at that index, the tab
                                                // selection is left unchanged, but the presenter's
                                                // selected id is still set below.
                                                TabLayout.Tab tab = selectedTabs.g(selectedTabIndex);
                                                if (tab != null) {
                                                    selectedTabs.k(tab, true);
                                                }
                                            }
                                            // The presenter's selected id is updated only when the
                                            // initial item was found among the tabs.
                                            fragment.getPresenter().selectedItemId = (String) fragment.initialItemId.getValue();
                                        }
                                    } else {
                                        // For a pager that is already set up, selectTab receives
                                        // the position already selected in the tabs, and
                                        // refreshPages runs after it.
                                        fragment.selectTab(((TabLayout) fragment._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.orderItemTabs))
                                                .getSelectedTabPosition());
                                        fragment.refreshPages();
                                    }
                                }
                                // This runs even when the pager was missing, but the tabs view
                                // must exist, since the check on the next line throws on null.
                                View tabsView = (TabLayout) fragment._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.orderItemTabs);
                                Intrinsics.checkNotNullExpressionValue(tabsView, "orderItemTabs");
                                // Tabs show (0, VISIBLE) only with more than one item; with 0 or 1
                                // items they are hidden (8, GONE).
                                tabsView.setVisibility((payload.items.size() <= 1 ? 0 : multipleItems) != 0 ? 0 : goneVisibility);
                            }
                        }
                        return;
                    }
                case 16:
                    {
                        OrderMapMarkersPresenter presenter = (OrderMapMarkersPresenter) target;
                        DataResource result = (DataResource) value;
                        Intrinsics.checkNotNullParameter(presenter, "this$0");
                        // Unlike the cases above, result is not null-checked here, so a null value
                        // throws.
                        OrderDetailPayload payload = (OrderDetailPayload) result.getData();
                        // A payload of null leaves the markers as they were.
                        if (payload != null) {
                            Iterable items = payload.items;
                            // j0 appears to give a capacity hint, falling back to 10 when the size
                            // is unknown.
                            int capacity = CollectionExt.j0(items, 10);
                            // orderItems holds each detail item's orderItem in payload order, and
                            // the search below walks it once.
                            ArrayList orderItems = new ArrayList<>(capacity);
                            for (OrderDetailItem item : (Iterable<OrderDetailItem>) items) {
                                orderItems.add(item.orderItem);
                            }
                            // Example: order items with ids [x, y] and an ORDER_ITEM_ID argument
                            // of y select y after two passes; requireArguments is called on each
                            // pass.
                            Iterator iterator = orderItems.iterator();
                            Object found;
                            String itemId;
                            String selectedItemId;
                            do {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = iterator.next();
                                itemId = ((OrderItem) found).id;
                                // The ORDER_ITEM_ID argument must be present: requireArguments
                                // throws when arguments are missing and the check on the next line
                                // rejects a null id.
                                selectedItemId = ((OrderDetailsMapFragment) presenter.view).requireArguments().getString("ORDER_ITEM_ID");
                                Intrinsics.checkNotNull(selectedItemId);
                            } while (!Intrinsics.areEqual(itemId, selectedItemId));
                            // orderItem is null when no id matched; the jobsite search then
                            // compares jobsite ids with null, and the ticket filter compares
                            // ticket item ids with null.
                            OrderItem orderItem = (OrderItem) found;
                            MapMarkerFactory markerFactory = presenter.markerFactory;
                            // The first jobsite whose id equals the item's jobsiteId is used; with
                            // no match, jobsite is null and is still passed to createMarkers.
                            Iterator<Jobsite> jobsiteIterator = payload.jobsites.iterator();
                            Object foundJobsite;
                            do {
                                if (!jobsiteIterator.hasNext()) {
                                    foundJobsite = null;
                                    break;
                                }
                                foundJobsite = jobsiteIterator.next();
                            } while (!Intrinsics.areEqual(((Jobsite) foundJobsite).id, orderItem == null ? null : orderItem.jobsiteId));
                            Jobsite jobsite = (Jobsite) foundJobsite;
                            Order order = payload.order;
                            Iterable tickets = payload.tickets;
                            // A null ticket list becomes an empty list below; otherwise only
                            // trackable tickets of the selected item are kept.
                            if (tickets != null) {
                                // Example: tickets for items [x, x, y] with selected item x keep
                                // the two x tickets, and isTrackable then drops any of those two
                                // that cannot be tracked.
                                ArrayList matchingTickets = new ArrayList<>();
                                for (Object ticket : tickets) {
                                    DeliveryTicket deliveryTicket = (DeliveryTicket) ticket;
                                    if (Intrinsics.areEqual(deliveryTicket.orderItemId, orderItem == null ? null : orderItem.id)
                                            && DeliveryTickets.isTrackable(deliveryTicket)) {
                                        matchingTickets.add(ticket);
                                    }
                                }
                                filteredTickets = matchingTickets;
                            }
                            // createMarkers receives the jobsite, which may be null, the order,
                            // and the filtered tickets or an empty list; it is never given a null
                            // ticket list.
                            List<MapMarker> markers = markerFactory.createMarkers(jobsite, order,
                                    filteredTickets == null ? EmptyList.INSTANCE : filteredTickets);
                            OrderDetailsMapFragment mapFragment = (OrderDetailsMapFragment) presenter.view;
                            Objects.requireNonNull(mapFragment);
                            Intrinsics.checkNotNullParameter(markers, "markers");
                            // The map fragment's markers holder is replaced as a whole on each
                            // emission rather than merged with the previous markers.
                            ObservableValue<List<MapMarker>> markerState = mapFragment.markers;
                            // The previous markers are read but not used; setValue replaces them
                            // with the new list.
                            List<MapMarker> previousMarkers = markerState.getValue();
                            markerState.setValue(markers);
                            return;
                        }
                        return;
                    }
                case 15:
                    {
                        MutableLiveData liveData = (MutableLiveData) target;
                        List items = (List) value;
                        Intrinsics.checkNotNullParameter(liveData, "$liveData");
                        // A null list throws here instead of being posted as success.
                        Intrinsics.checkNotNullExpressionValue(items, "it");
                        LiveDataResultKt.postSuccess(liveData, items);
                        return;
                    }
                case 14:
                    {
                        OrdersRefreshViewModel viewModel = (OrdersRefreshViewModel) target;
                        User user = (User) value;
                        Intrinsics.checkNotNullParameter(viewModel, "this$0");
                        if (user != null) {
                            UserAccount account = user.userPreferences;
                            // Refreshes only when the account has a site selection; a null user,
                            // account or selection does nothing.
                            if (account != null && !Intrinsics.areEqual(UserAccountKt.getSiteSelection(account), null)) {
                                // refresh(true) runs on every user emission that has a site
                                // selection, even when the selection is unchanged, unlike case 24,
                                // which compares the ids first.
                                viewModel.refresh(true);
                            }
                        }
                        return;
                    }
                case 13:
                    {
                        JobSitesButtonModel model = (JobSitesButtonModel) target;
                        DataResource result = (DataResource) value;
                        // model.jobsites must be a MutableStateHolder, since the success branch
                        // casts it and stores the success data without checking its type.
                        Intrinsics.checkNotNullParameter(model, "this$0");
                        // Only success changes the jobsites; loading and failure keep the last
                        // value.
                        if (result instanceof ResourceSuccess) {
                            ((MutableStateHolder) model.jobsites).setValue(((ResourceSuccess) result).data);
                        }
                        return;
                    }
                case 12:
                    {
                        CurrentUserViewModel viewModel = (CurrentUserViewModel) target;
                        User user = (User) value;
                        Intrinsics.checkNotNullParameter(viewModel, "this$0");
                        // Skips equal users so observers of viewModel.user are not notified twice
                        // for the same value.
                        if (!Intrinsics.areEqual(viewModel.user.getValue(), user)) {
                            // Example: the same user emitted twice sets the value once; a user
                            // that differs in any field compared by equals sets it again.
                            viewModel.user.setValue(user);
                        }
                        return;
                    }
                case 11:
                    // updateCalendar casts target to CalendarPresenter and value to CalendarState.
                    updateCalendar(value);
                    return;
                case 10:
                    {
                        OrderChatFragment fragment = (OrderChatFragment) target;
                        Map messageResults = (Map) value;
                        int initMarker = OrderChatFragment.$r8$clinit;
                        Intrinsics.checkNotNullParameter(fragment, "this$0");
                        // A null map is ignored, and an empty map does nothing.
                        if (messageResults != null) {
                            // Each entry maps a message id to its send result; a null result fails
                            // requireNonNull.
                            for (Map.Entry entry : (Set<Map.Entry>) messageResults.entrySet()) {
                                DataResource result = (DataResource) entry.getValue();
                                Objects.requireNonNull(result);
                                // Only failures are looked at; loading and success entries are
                                // passed over without a message.
                                if (result instanceof NetworkFailureResult) {
                                    // The repository is fetched once per failed entry, and its
                                    // sendingMessageIds decides whether the failure is shown yet.
                                    OrderMessageRepository repository = fragment.getMessageRepository();
                                    String messageId = (String) entry.getKey();
                                    Intrinsics.checkNotNullParameter(messageId, "messageId");
                                    // Messages still being sent are skipped, so a failure is shown
                                    // only after the send has settled.
                                    if (!repository.sendingMessageIds.contains(messageId)) {
                                        // The failed result carries the unsent message as its
                                        // data, and the message text is what is shown again.
                                        OrderMessage message = (OrderMessage) ((DataResource) entry.getValue()).getData();
                                        // A failure with no message or no text is skipped, as
                                        // there is nothing to show.
                                        if (message == null) {
                                            continue;
                                        }
                                        String text = message.text;
                                        if (text == null) {
                                            continue;
                                        }
                                        // showFailedMessage receives the text first and the
                                        // message id second. Nothing here records which failures
                                        // were already shown, so a later map that still holds the
                                        // same failed entry passes it again.
                                        fragment.showFailedMessage(text, (String) entry.getKey());
                                    }
                                }
                            }
                        }
                        return;
                    }
                case 9:
                    {
                        SpotlightDetailsPresenter presenter = (SpotlightDetailsPresenter) target;
                        DataResource result = (DataResource) value;
                        Intrinsics.checkNotNullParameter(presenter, "this$0");
                        // A null result throws here, before any subtype is checked, so loading,
                        // success and failure all need a non-null value.
                        Intrinsics.checkNotNullExpressionValue(result, "announcementsResults");
                        // Loading hides the page dots and shows the spinner; getData and getError
                        // are read with the results unused.
                        if (result instanceof LoadingResult) {
                            result.getData();
                            result.getError();
                            // Every branch casts the presenter's view to SpotLightDetailsActivity
                            // again, so the view must be that activity in all of them.
                            View dots = ((SpotLightDetailsActivity) presenter.view).getBinding().dots;
                            Intrinsics.checkNotNullExpressionValue(dots, "binding.dots");
                            dots.setVisibility(8);
                            ((SpotLightDetailsActivity) presenter.view).getBinding().loadingIndicator.showLoading();
                        }
                        // Success shows dots, builds one page item per announcement and places the
                        // pager; an empty list closes the screen.
                        if (result instanceof ResourceSuccess) {
                            // The success data must be a List of SpotlightMessageDetails: it is
                            // cast to List here, and each element is cast in the loop below.
                            List announcements = (List) ((ResourceSuccess) result).data;
                            ((SpotLightDetailsActivity) presenter.view).getBinding().loadingIndicator.hideLoading();
                            View dots = ((SpotLightDetailsActivity) presenter.view).getBinding().dots;
                            Intrinsics.checkNotNullExpressionValue(dots, "binding.dots");
                            dots.setVisibility(0);
                            if (!announcements.isEmpty()) {
                                // The mapper turns each detail into one SpotlightMessageItem, and
                                // the items keep the announcements' order, which is also the page
                                // order.
                                SpotlightItemMapper mapper = presenter.itemMapper;
                                Objects.requireNonNull(mapper);
                                int capacity = CollectionExt.j0(announcements, 10);
                                ArrayList items = new ArrayList<>(capacity);
                                for (SpotlightMessageDetails details : (List<SpotlightMessageDetails>) announcements) {
                                    String id = details.id;
                                    // Title uses no format arguments while the body uses bodyArgs;
                                    // each falls back to the raw text it is given.
                                    String title = mapper.localize(details.titleKey, EmptyList.INSTANCE, details.title);
                                    String body = mapper.localize(details.bodyKey, details.bodyArgs, details.body);
                                    // getDrawableResId gives a nullable resource id, and the
                                    // choice below handles the null case.
                                    Integer drawableResId = details.category.getDrawableResId();
                                    // Categories without their own drawable use the generic
                                    // message icon.
                                    int iconRes = drawableResId == null ? com.eltara.k.customer.standalone.R.drawable.ic_message
                                            : drawableResId.intValue();
                                    String imageUrl = SpotlightMessageKt.getImageUrl(details);
                                    Timestamp createdAt = details.createdAt;
                                    // The date text is null when createdAt is null; otherwise the
                                    // mapper's dateFormatter formats the timestamp's value.
                                    String date = createdAt == null ? null : mapper.dateFormatter.format(createdAt.value);
                                    // Each item receives id, localized title, localized body, icon
                                    // resource, image URL and date text, in that order.
                                    items.add(new SpotlightMessageItem(id, title, body, iconRes, imageUrl, date));
                                }
                                Iterator iterator = items.iterator();
                                int index = 0;
                                // Index of the message named by KEY_SPOTLIGHT_MESSAGE_ID in the
                                // intent, or -1 when absent.
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        index = -1;
                                        break;
                                    }
                                    String itemId = ((SpotlightMessageItem) iterator.next()).id;
                                    // The intent is read again for every item compared, and with
                                    // no intent every comparison is against null, so nothing
                                    // matches and the index ends at -1.
                                    Intent intent = ((SpotLightDetailsActivity) presenter.view).getIntent();
                                    if (Intrinsics.areEqual(itemId,
                                            intent == null ? null : intent.getStringExtra("KEY_SPOTLIGHT_MESSAGE_ID"))) {
                                        break;
                                    }
                                    index++;
                                }
                                // Example: items with ids [m1, m2, m3] and an extra of m2 give
                                // index 1 and position 1; an extra that matches none gives -1,
                                // which becomes null here.
                                Integer foundIndex = index;
                                if ((foundIndex.intValue() != -1 ? 1 : 0) == 0) {
                                    foundIndex = null;
                                }
                                int position;
                                // The requested message is not in the unread list: if it is found
                                // among read announcements the screen closes, otherwise the stored
                                // last position is used.
                                if (foundIndex == null) {
                                    // The read announcements are the repository's current value at
                                    // this moment, not a copy kept by the presenter.
                                    List<Announcement> readAnnouncements = (List) presenter.repository.getReadAnnouncements().getValue();
                                    int notRead;
                                    // A null read list counts as not read, so the screen stays
                                    // open.
                                    if (readAnnouncements != null) {
                                        int isRead;
                                        // The two labelled blocks set isRead: a match breaks out
                                        // of matched with 1, while an empty list or a search that
                                        // runs out falls through to 0.
                                        matched: {
                                            notMatched: {
                                                if (!readAnnouncements.isEmpty()) {
                                                    Iterator<Announcement> announcementIterator = readAnnouncements.iterator();
                                                    String announcementId;
                                                    Intent intent;
                                                    do {
                                                        if (!announcementIterator.hasNext()) {
                                                            break notMatched;
                                                        }
                                                        announcementId = announcementIterator.next().id;
                                                        intent = ((SpotLightDetailsActivity) presenter.view).getIntent();
                                                    } while (!Intrinsics.areEqual(announcementId,
                                                            intent == null ? null
                                                            : intent.getStringExtra("KEY_SPOTLIGHT_MESSAGE_ID")));
                                                    isRead = 1;
                                                    break matched;
                                                }
                                            }
                                            isRead = 0;
                                        }
                                        if (isRead != 0) {
                                            notRead = 1;
                                        } else {
                                            notRead = 0;
                                        }
                                    } else {
                                        notRead = 0;
                                    }
                                    // Despite its name, notRead is 1 when the requested id is
                                    // among the read announcements, and the screen then closes
                                    // with a null result.
                                    if (notRead != 0) {
                                        ((SpotLightDetailsActivity) presenter.view).closeWithResult(null);
                                        return;
                                    }
                                    // Clamps the last position to the valid pages, e.g. last 7
                                    // with 3 items gives 2; with 0 items the list is empty and
                                    // this branch is never reached.
                                    position = RangesKt.g(presenter.repository.getLastPosition(), 0, items.size() - 1);
                                } else {
                                    position = foundIndex;
                                }
                                // From here the activity receives the items and the chosen
                                // position: first the dots are matched to the item count, then the
                                // pager is set up.
                                SpotLightDetailsActivity activity = (SpotLightDetailsActivity) presenter.view;
                                Objects.requireNonNull(activity);
                                Intrinsics.checkNotNullParameter(items, "items");
                                int size = items.size();
                                ConstraintLayout dotsLayout = activity.getBinding().dots;
                                // One child of the dots layout is not a dot, so the dot count is
                                // children minus one.
                                int dotCount = dotsLayout.getChildCount() - 1;
                                // Adds missing dots or removes extra ones only when the count
                                // changed, and then repositions after layout.
                                if (size != dotCount) {
                                    // Each new dot is a square of spotlightDetailsDotSize pixels
                                    // on a grey rounded background.
                                    int dotSize = dotsLayout.getResources()
                                            .getDimensionPixelOffset(com.eltara.k.customer.standalone.R.dimen.spotlightDetailsDotSize);
                                    // Example: 5 items and 3 dots adds 2; when items are fewer the
                                    // count is negative and nothing is added.
                                    int missingDots = size - dotCount;
                                    int addedDots = 0;
                                    while (addedDots < missingDots) {
                                        addedDots++;
                                        Context context = dotsLayout.getContext();
                                        Intrinsics.checkNotNullExpressionValue(context, "context");
                                        View dot = new View(context);
                                        dot.setLayoutParams(new ConstraintLayout.LayoutParams(dotSize, dotSize));
                                        dot.setBackgroundResource(com.eltara.k.customer.standalone.R.drawable.background_grey_border_rounded);
                                        // Read only to touch ViewCompat; the map is not used.
                                        WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = ViewCompat.a_4;
                                        dot.setId(View.generateViewId());
                                        // Each added dot gets a generated id and is appended to
                                        // the end of the dots layout.
                                        dotsLayout.addView(dot);
                                    }
                                    Intrinsics.checkParameterIsNotNull(dotsLayout, "$this$children");
                                    // children is a List built from the dots layout's children
                                    // after the new dots were added, and the removal step below
                                    // picks from it.
                                    List children = SequencesKt.y(new ViewGroupChildrenSequence(dotsLayout));
                                    int extraDots = dotCount - size;
                                    // Removes the last (dotCount - size) children, e.g. 5 dots and
                                    // 3 items removes 2; a negative difference removes none.
                                    Iterator childIterator = CollectionsKt.L0(children, extraDots < 0 ? 0 : extraDots).iterator();
                                    while (childIterator.hasNext()) {
                                        dotsLayout.removeView((View) childIterator.next());
                                    }
                                    // afterLayout receives a DotsPositionUpdater built from the
                                    // layout, the activity and the chosen position; it is only
                                    // scheduled when the dot count changed.
                                    ExtensionKt.afterLayout(dotsLayout, new DotsPositionUpdater(dotsLayout, activity, position));
                                }
                                ViewPager2 pager = activity.getBinding().viewPager;
                                RecyclerView.Adapter currentAdapter = pager.getAdapter();
                                BindingListAdapter pagerAdapter;
                                // Reuses the pager adapter when it exists; only the first emission
                                // sets the adapter, page callback and start page.
                                if (currentAdapter instanceof BindingListAdapter) {
                                    pagerAdapter = (BindingListAdapter) currentAdapter;
                                } else {
                                    pagerAdapter = null;
                                }
                                if (pagerAdapter == null) {
                                    pagerAdapter = null;
                                } else {
                                    // An existing adapter receives the rebuilt items with false as
                                    // the second argument, and no new callback is registered.
                                    pagerAdapter.submitItems(items, false);
                                }
                                if (pagerAdapter == null) {
                                    SpotlightItemListener listener = activity.getItemListener();
                                    ItemFactory[] factories = {SpotlightMessageItem.FACTORY};
                                    // The new adapter gets the activity's item listener and a
                                    // single factory, the one for SpotlightMessageItem rows.
                                    pager.setAdapter(new BindingListAdapter<>(items, listener, factories));
                                    SpotlightPageChangeCallback pageCallback = new SpotlightPageChangeCallback(activity);
                                    // The page callback is added straight to the pager's callback
                                    // list, and only when the adapter is created, so one callback
                                    // exists per adapter.
                                    pager.s.a.add(pageCallback);
                                    // An offscreen page limit of 1 keeps one page on each side of
                                    // the current page attached.
                                    pager.setOffscreenPageLimit(1);
                                    // Jumps to the start page without animation; later emissions
                                    // keep the current page.
                                    pager.d(position, false);
                                }
                            } else {
                                ((SpotLightDetailsActivity) presenter.view).closeWithResult(null);
                            }
                        }
                        // A failure hides the dots but leaves the pager and its adapter in place,
                        // so pages from an earlier success stay visible behind the error.
                        if (result instanceof NetworkFailureResult) {
                            NetworkFailureResult failure = (NetworkFailureResult) result;
                            View dots = ((SpotLightDetailsActivity) presenter.view).getBinding().dots;
                            Intrinsics.checkNotNullExpressionValue(dots, "binding.dots");
                            dots.setVisibility(8);
                            // Connected failures get one retry action and offline failures
                            // another, told apart by the second argument 0 or 1.
                            if (presenter.networkState.get().isConnected()) {
                                SpotLightDetailsActivity activity = (SpotLightDetailsActivity) presenter.view;
                                BackgroundLoadingIndicator indicator = activity.getBinding().loadingIndicator;
                                SpotlightRetryAction retryAction = new SpotlightRetryAction(activity, 0);
                                Objects.requireNonNull(indicator);
                                indicator.showError(retryAction, true);
                            } else {
                                SpotLightDetailsActivity activity = (SpotLightDetailsActivity) presenter.view;
                                BackgroundLoadingIndicator indicator = activity.getBinding().loadingIndicator;
                                SpotlightRetryAction retryAction = new SpotlightRetryAction(activity, 1);
                                Objects.requireNonNull(indicator);
                                indicator.showError(retryAction, false);
                            }
                        }
                        return;
                    }
                case 8:
                    {
                        // The value is cast to List before the recompute, so an emission that is
                        // not a list throws here.
                        AnnouncementRepository repository = (AnnouncementRepository) target;
                        List changed = (List) value;
                        Intrinsics.checkNotNullParameter(repository, "this$0");
                        // Recomputes the published spotlights with read announcements removed,
                        // keeping the result's subtype and any error.
                        DataResource<List<SpotlightMessageDetails>> spotlights = repository.spotlights.getValue();
                        // A null spotlights value stays null, since there is nothing to filter.
                        if (spotlights != null) {
                            DataResource filtered;
                            // The three branches share one filter: a spotlight is dropped when its
                            // id is in the read list; a null read list drops nothing.
                            if (spotlights instanceof ResourceSuccess) {
                                // Example: spotlights [s1, s2, s3] with read announcements [s2]
                                // become [s1, s3]; with no read list all three stay.
                                Iterable allSpotlights = (List) ((ResourceSuccess) spotlights).data;
                                Iterable readAnnouncements = (List<Announcement>) repository.readAnnouncements.getValue();
                                List readIds;
                                if (readAnnouncements == null) {
                                    readIds = null;
                                } else {
                                    int capacity = CollectionExt.j0(readAnnouncements, 10);
                                    // readIds holds the id of every read announcement in order,
                                    // and the contains check below scans it once per spotlight.
                                    ArrayList ids = new ArrayList<>(capacity);
                                    readIds = ids;
                                    for (Announcement announcement : (Iterable<Announcement>) readAnnouncements) {
                                        ids.add(announcement.id);
                                    }
                                }
                                if (readIds == null) {
                                    readIds = EmptyList.INSTANCE;
                                }
                                ArrayList unread = new ArrayList<>();
                                for (Object spotlight : allSpotlights) {
                                    if (!readIds.contains(((SpotlightMessageDetails) spotlight).id)) {
                                        unread.add(spotlight);
                                    }
                                }
                                // The success is rebuilt from the unread list, so the previous
                                // data list is not kept.
                                filtered = new ResourceSuccess<>(unread, null, 2);
                            } else if (spotlights instanceof NetworkFailureResult) {
                                Object data = spotlights.getData();
                                ArrayList unread;
                                // A failure or loading result without data stays without data;
                                // only its list, when present, is filtered.
                                if (data == null) {
                                    unread = null;
                                } else {
                                    Iterable allSpotlights = (List) data;
                                    Iterable readAnnouncements = (List<Announcement>) repository.readAnnouncements.getValue();
                                    List readIds;
                                    if (readAnnouncements == null) {
                                        readIds = null;
                                    } else {
                                        int capacity = CollectionExt.j0(readAnnouncements, 10);
                                        ArrayList ids = new ArrayList<>(capacity);
                                        readIds = ids;
                                        for (Announcement announcement : (Iterable<Announcement>) readAnnouncements) {
                                            ids.add(announcement.id);
                                        }
                                    }
                                    if (readIds == null) {
                                        readIds = EmptyList.INSTANCE;
                                    }
                                    unread = new ArrayList<>();
                                    for (Object spotlight : allSpotlights) {
                                        if (!readIds.contains(((SpotlightMessageDetails) spotlight).id)) {
                                            unread.add(spotlight);
                                        }
                                    }
                                }
                                Throwable error = ((NetworkFailureResult) spotlights).error;
                                // The failure keeps its original error with the filtered data, or
                                // with null when it had no data.
                                filtered = new NetworkFailureResult<>(error, unread);
                            } else {
                                // Any result subtype other than the three known ones throws.
                                if (!(spotlights instanceof LoadingResult)) {
                                    throw new WhenBranchException(4);
                                }
                                Object data = spotlights.getData();
                                ArrayList unread;
                                if (data == null) {
                                    unread = null;
                                } else {
                                    Iterable allSpotlights = (List) data;
                                    Iterable readAnnouncements = (List<Announcement>) repository.readAnnouncements.getValue();
                                    List readIds;
                                    if (readAnnouncements == null) {
                                        readIds = null;
                                    } else {
                                        int capacity = CollectionExt.j0(readAnnouncements, 10);
                                        ArrayList ids = new ArrayList<>(capacity);
                                        readIds = ids;
                                        for (Announcement announcement : (Iterable<Announcement>) readAnnouncements) {
                                            ids.add(announcement.id);
                                        }
                                    }
                                    if (readIds == null) {
                                        readIds = EmptyList.INSTANCE;
                                    }
                                    unread = new ArrayList<>();
                                    for (Object spotlight : allSpotlights) {
                                        if (!readIds.contains(((SpotlightMessageDetails) spotlight).id)) {
                                            unread.add(spotlight);
                                        }
                                    }
                                }
                                Throwable error = spotlights.getError();
                                // The loading result keeps the original error with the filtered
                                // data, or with null data.
                                filtered = new LoadingResult<>(unread, error);
                            }
                            // spotlights is set on every emission, whether or not any spotlight
                            // was removed.
                            repository.spotlights.setValue(filtered);
                        }
                        return;
                    }
                case 7:
                    {
                        UserRepository repository = (UserRepository) target;
                        WorkInfo workInfo = (WorkInfo) value;
                        Intrinsics.checkNotNullParameter(repository, "this$0");
                        // Acts only when the work succeeded; a null WorkInfo or any other state
                        // does nothing.
                        if ((workInfo == null ? null : workInfo.b) == WorkInfo.State.SUCCEEDED) {
                            // The current user is read from the repository when the work succeeds;
                            // with no user, nothing is rebuilt or stored.
                            User user = (User) repository.getUser().getValue();
                            if (user != null) {
                                PreferencesManager sitePreferences = repository.preferences;
                                SelectedSiteIdsKey siteIdsKey = SelectedSiteIdsKey.INSTANCE;
                                // Each stored preference is read as JSON; a missing value turns
                                // into an empty list, default settings, or false.
                                String siteIdsJson = sitePreferences.sharedPreferences.getString("selected_site_ids", null);
                                // fromJson receives null when the key holds no string; only a null
                                // result falls back to the empty list below.
                                Object storedSiteIds = sitePreferences.serializer.fromJson(siteIdsJson, List.class);
                                List siteIds = (List) (storedSiteIds == null ? EmptyList.INSTANCE : storedSiteIds);
                                PreferencesManager userPreferences = repository.preferences;
                                SelectedUserIdsKey userIdsKey = SelectedUserIdsKey.INSTANCE;
                                String userIdsJson = userPreferences.sharedPreferences.getString("selected_user_ids", null);
                                Object storedUserIds = userPreferences.serializer.fromJson(userIdsJson, List.class);
                                List userIds = (List) (storedUserIds == null ? EmptyList.INSTANCE : storedUserIds);
                                PreferencesManager settingsPreferences = repository.preferences;
                                String settingsJson = settingsPreferences.sharedPreferences.getString("notification_settings", null);
                                // Stored notification settings are parsed into their API object
                                // and then converted field by field into NotificationSettings.
                                Object storedSettings = settingsPreferences.serializer.fromJson(settingsJson, NotificationSettingsApiObject.class);
                                NotificationSettingsApiObject apiObject = (NotificationSettingsApiObject) (storedSettings == null ? null : storedSettings);
                                NotificationSettings settings;
                                if (apiObject == null) {
                                    settings = null;
                                } else {
                                    Intrinsics.checkNotNullParameter(apiObject, "apiObject");
                                    boolean distinctive_sound_dispatch_messages = apiObject.distinctive_sound_dispatch_messages;
                                    OrderNotificationSettingsApiObject listed_orders = apiObject.listed_orders;
                                    Intrinsics.checkNotNullExpressionValue(listed_orders, "apiObject.listed_orders");
                                    // Both listed_orders and unlisted_orders must be present in
                                    // the stored object, since the check before each conversion
                                    // throws on null.
                                    OrderNotificationSettings listedOrders = new OrderNotificationSettings(listed_orders);
                                    OrderNotificationSettingsApiObject unlisted_orders = apiObject.unlisted_orders;
                                    Intrinsics.checkNotNullExpressionValue(unlisted_orders, "apiObject.unlisted_orders");
                                    OrderNotificationSettings unlistedOrders = new OrderNotificationSettings(unlisted_orders);
                                    settings = new NotificationSettings(distinctive_sound_dispatch_messages, listedOrders, unlistedOrders);
                                }
                                // Defaults when nothing is stored: listed orders notify on
                                // everything, unlisted orders on nothing, with the third delivery
                                // flag set for both.
                                if (settings == null) {
                                    OrderDeliveryFlags listedFlags = new OrderDeliveryFlags(true, false, true);
                                    OrderNotificationSettings listedOrders = new OrderNotificationSettings(true, true, true, listedFlags);
                                    OrderDeliveryFlags unlistedFlags = new OrderDeliveryFlags(false, false, true);
                                    OrderNotificationSettings unlistedOrders = new OrderNotificationSettings(false, false, false, unlistedFlags);
                                    settings = new NotificationSettings(true, listedOrders, unlistedOrders);
                                }
                                PreferencesManager profilePreferences = repository.preferences;
                                IncludeUnknownProfilesKey includeUnknownKey = IncludeUnknownProfilesKey.INSTANCE;
                                String includeUnknownJson = profilePreferences.sharedPreferences.getString("include_unknown_profiles", null);
                                Object storedIncludeUnknown = profilePreferences.serializer.fromJson(includeUnknownJson, Boolean.class);
                                // Example: a stored JSON true gives true; a missing key gives
                                // false.
                                boolean includeUnknownProfiles = (Boolean) (storedIncludeUnknown == null ? Boolean.FALSE : storedIncludeUnknown);
                                // Copies the user with a new account built from the stored values;
                                // 114687 marks which copy arguments keep the user's own values, so
                                // it must change when copy's parameter list changes.
                                repository.updateUser(User.copy$default(user, null, null, null, null, null, null, null, null, null, null, null, null,
                                        null, null, new UserAccount(siteIds, userIds, settings, includeUnknownProfiles), null, null, 114687));
                            }
                        }
                        return;
                    }
                case 6:
                    {
                        SocketService service = (SocketService) target;
                        Iterable workerIds = (Set) value;
                        int initMarker = SocketService.$r8$clinit;
                        Intrinsics.checkNotNullParameter(service, "this$0");
                        // A null set is ignored, and an empty set does nothing.
                        if (workerIds != null) {
                            // Each worker id is observed once: the id is added to
                            // observedWorkerIds before observing, so a repeated set does not add a
                            // second observer.
                            for (UUID uuid : (Iterable<UUID>) workerIds) {
                                WorkerRegistry registry = service.getWorkerRegistry();
                                Intrinsics.checkNotNullParameter(uuid, "workerId");
                                // The seen-id check and the update both go through
                                // observedWorkerIds on the registry the service returns at that
                                // moment.
                                if (!registry.observedWorkerIds.contains(uuid)) {
                                    WorkerRegistry updatedRegistry = service.getWorkerRegistry();
                                    updatedRegistry.observedWorkerIds = SetsKt.s(updatedRegistry.observedWorkerIds, uuid);
                                    WorkManager workManager = service.workManager;
                                    // workManager is a late-initialised field; reaching this
                                    // before it is set throws.
                                    if (workManager == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("workManager");
                                        throw null;
                                    }
                                    // Each new worker's WorkInfo live data gets its own
                                    // WorkInfoObserver, which keeps the service, that live data
                                    // and the worker id.
                                    LiveData data = workManager.getWorkInfoByIdLiveData(uuid);
                                    Intrinsics.checkNotNullExpressionValue(data, "workManager.getWorkInfoByIdLiveData(workerId)");
                                    // Observation is bound to the service's lifecycle.
                                    data.observe(service, new WorkInfoObserver(service, data, uuid));
                                }
                            }
                        }
                        return;
                    }
                case 5:
                    {
                        ShareQrCodePresenter presenter = (ShareQrCodePresenter) target;
                        DataResource result = (DataResource) value;
                        Intrinsics.checkNotNullParameter(presenter, "this$0");
                        // A null result changes nothing: the spinner, image and error stay as they
                        // were.
                        if (result != null) {
                            // Loading shows the spinner, success hides it and shows the QR bitmap,
                            // failure hides it and shows a retry.
                            if (result instanceof LoadingResult) {
                                BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator) ((ShareQrCodeFragment) presenter.view)
                                        ._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.loadingIndicator);
                                if (indicator != null) {
                                    indicator.showLoading();
                                }
                            } else if (result instanceof ResourceSuccess) {
                                BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator) ((ShareQrCodeFragment) presenter.view)
                                        ._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.loadingIndicator);
                                if (indicator != null) {
                                    indicator.hideLoading();
                                }
                                // A success with null data hides the spinner but leaves the
                                // previous QR image on screen.
                                Bitmap bitmap = (Bitmap) result.getData();
                                if (bitmap != null) {
                                    ShareQrCodeFragment fragment = (ShareQrCodeFragment) presenter.view;
                                    Objects.requireNonNull(fragment);
                                    // The QR view is a ShapeableImageView found by id; when it is
                                    // missing, the bitmap is not set.
                                    AppCompatImageView qrCode = (ShapeableImageView) fragment._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.qrCode);
                                    if (qrCode != null) {
                                        qrCode.setImageBitmap(bitmap);
                                    }
                                }
                            } else if (result instanceof NetworkFailureResult) {
                                BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator) ((ShareQrCodeFragment) presenter.view)
                                        ._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.loadingIndicator);
                                if (indicator != null) {
                                    indicator.hideLoading();
                                }
                                ShareQrCodeFragment fragment = (ShareQrCodeFragment) presenter.view;
                                BackgroundLoadingIndicator errorIndicator = (BackgroundLoadingIndicator) fragment._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.loadingIndicator);
                                // The retry action keeps the fragment, and showError receives it
                                // with false as the second argument.
                                QrCodeRetryAction retryAction = new QrCodeRetryAction(fragment);
                                // Unlike the null-safe lookups above, a missing indicator here
                                // throws.
                                Objects.requireNonNull(errorIndicator);
                                errorIndicator.showError(retryAction, false);
                            }
                        }
                        return;
                    }
                case 4:
                    {
                        OrderMapLocationPresenter presenter = (OrderMapLocationPresenter) target;
                        DataResource result = (DataResource) value;
                        Intrinsics.checkNotNullParameter(presenter, "this$0");
                        // A null result throws here.
                        Objects.requireNonNull(result);
                        if (result instanceof NetworkFailureResult) {
                            // The error's message is what marks a missing permission; an error
                            // without a message cannot match and falls to the other checks.
                            Throwable error = result.getError();
                            // A missing-permission failure asks for fine location unless its
                            // rationale was already shown; the rationale flag is set when the
                            // system says a rationale is due.
                            if (Intrinsics.areEqual(error == null ? null : error.getMessage(), "NO_LOCATION_PERMISSION_KEY")
                                    && !presenter.locationPrompts.isPermissionRationaleShown()) {
                                // With no activity, the rationale check counts as false and the
                                // flag stays as it was, but the permission request below still
                                // runs.
                                FragmentActivity activity = ((OrderDetailsMapFragment) presenter.view).getActivity();
                                if (activity == null ? false
                                        : ActivityCompat.shouldShowRequestPermissionRationale(activity,
                                        "android.permission.ACCESS_FINE_LOCATION")) {
                                    // The flag is only ever set here, never cleared. Once it is
                                    // set, a later permission failure skips this branch and,
                                    // unless its error is resolvable, is only logged.
                                    presenter.locationPrompts.setPermissionRationaleShown(true);
                                }
                                OrderMapView mapView = presenter.view;
                                String[] permissions = {"android.permission.ACCESS_FINE_LOCATION"};
                                Fragment fragment = (OrderDetailsMapFragment) mapView;
                                Objects.requireNonNull(fragment);
                                Intrinsics.checkNotNullParameter(permissions, "permissions");
                                // 101 is the request code the permission result must be matched
                                // against.
                                fragment.requestPermissions(permissions, 101);
                            } else if (error instanceof ResolvableApiException && !presenter.locationPrompts.isResolutionShown()) {
                                // The resolution flag is set before the activity is checked, so
                                // each presenter starts at most one resolution while the flag
                                // stays set, even when no activity was there to start it.
                                presenter.locationPrompts.setResolutionShown(true);
                                OrderMapView mapView = presenter.view;
                                ResolvableApiException resolvableError = (ResolvableApiException) error;
                                Fragment fragment = (OrderDetailsMapFragment) mapView;
                                Objects.requireNonNull(fragment);
                                Intrinsics.checkNotNullParameter(resolvableError, "error");
                                FragmentActivity activity = fragment.getActivity();
                                if (activity != null) {
                                    // 102 is the request code the resolution's activity result
                                    // must be matched against.
                                    resolvableError.startResolutionForResult(activity, 102);
                                }
                            } else {
                                Logger.error("UI", error, "Failed to obtain user location");
                            }
                        } else if (result instanceof ResourceSuccess) {
                            // Loading results and null-free results of any other subtype do
                            // nothing in this case.
                            presenter.onLocationAvailable();
                        }
                        return;
                    }
                case 3:
                    {
                        NotificationSettingsPresenter presenter = (NotificationSettingsPresenter) target;
                        DataResource result = (DataResource) value;
                        Intrinsics.checkNotNullParameter(presenter, "this$0");
                        if (result instanceof ResourceSuccess) {
                            Logger.debug("UI", "Successfully loaded notification settings");
                            // The success data must be a List of setting items, and it goes to the
                            // adapter as it is.
                            List items = (List) ((ResourceSuccess) result).data;
                            NotificationSettingsFragment fragment = (NotificationSettingsFragment) presenter.view;
                            Objects.requireNonNull(fragment);
                            Intrinsics.checkNotNullParameter(items, "items");
                            Map<Integer, View> viewCache = fragment._$_findViewCache;
                            // Looks up the list view in the fragment's cache first and caches it
                            // on the first find; without a view, nothing is updated.
                            View settingsView = viewCache.get(com.eltara.k.customer.standalone.R.id.notificationSettings);
                            if (settingsView == null) {
                                View rootView = fragment.getView();
                                if (rootView != null) {
                                    settingsView = rootView.findViewById(com.eltara.k.customer.standalone.R.id.notificationSettings);
                                    if (settingsView != null) {
                                        viewCache.put(com.eltara.k.customer.standalone.R.id.notificationSettings, settingsView);
                                    } else {
                                        settingsView = null;
                                    }
                                } else {
                                    settingsView = null;
                                }
                            }
                            RecyclerView recyclerView = (RecyclerView) settingsView;
                            // With no RecyclerView found, the loaded items are dropped, and a
                            // later success must bring them again.
                            if (recyclerView != null) {
                                RecyclerView.Adapter currentAdapter = recyclerView.getAdapter();
                                // Reuses the adapter when present; otherwise creates it with a
                                // vertical layout manager.
                                if (currentAdapter instanceof NotificationSettingsAdapter) {
                                    ((NotificationSettingsAdapter) currentAdapter).submitItems(items);
                                } else {
                                    NotificationSettingsPresenter fragmentPresenter = fragment.getPresenter();
                                    // A new adapter receives the items and the fragment's
                                    // presenter, and the RecyclerView then gets a vertical
                                    // LinearLayoutManager on its own context.
                                    recyclerView.setAdapter(new NotificationSettingsAdapter(items, fragmentPresenter));
                                    Context context = recyclerView.getContext();
                                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                                }
                            }
                        } else if (result instanceof LoadingResult) {
                            Logger.debug("UI", "Loading notification settings");
                        } else if (result instanceof NetworkFailureResult) {
                            // Failures are only logged; the screen is not changed.
                            Logger.error("UI", ((NetworkFailureResult) result).error, "Somehow an unexpected failure came up");
                        }
                        return;
                    }
                case 2:
                    {
                        NotificationSettingsViewModel viewModel = (NotificationSettingsViewModel) target;
                        User user = (User) value;
                        Intrinsics.checkNotNullParameter(viewModel, "this$0");
                        if (user != null) {
                            UserAccount account = user.userPreferences;
                            if (account != null) {
                                NotificationSettings settings = account.notificationSettings;
                                if (settings != null) {
                                    // Permission state is posted together with the items, so both
                                    // reflect the same user emission.
                                    viewModel.permissionGranted.postValue(viewModel.notificationPermissions.areEnabled());
                                    // The rows are rebuilt from the user's current settings on
                                    // every user emission whose account has settings; a user
                                    // without them leaves both the rows and the permission value
                                    // unchanged.
                                    viewModel.showSettingItems(viewModel.toSettingItems(settings));
                                }
                            }
                        }
                        return;
                    }
                case 1:
                    {
                        FragmentViewBindingDelegate delegate = (FragmentViewBindingDelegate) target;
                        // The value must be a LifecycleOwner, and each non-null one gets a fresh
                        // observer object, even when the same owner is emitted again.
                        LifecycleOwner owner = (LifecycleOwner) value;
                        Intrinsics.checkNotNullParameter(delegate, "this$0");
                        // Each new view lifecycle owner gets an observer bound to this delegate; a
                        // null owner is skipped.
                        if (owner != null) {
                            owner.getLifecycle()
                                    .a(new FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$1(delegate));
                        }
                        return;
                    }
                case 0:
                    {
                        DeviceAuthenticationScreen screen = (DeviceAuthenticationScreen) target;
                        DataResource result = (DataResource) value;
                        Intrinsics.checkNotNullParameter(screen, "this$0");
                        // handled stays null only for a null result, which is then shown as an
                        // error.
                        Unit handled;
                        if (result == null) {
                            handled = null;
                        } else {
                            // Loading only shows the spinner. The spinner is hidden again on a
                            // failure and on a success without a user, but not on a success that
                            // carries a user.
                            if (result instanceof LoadingResult) {
                                screen.showLoading();
                            } else if (result instanceof NetworkFailureResult) {
                                screen.hideLoading();
                                // showError receives the failure's error as it is, null included.
                                screen.showError(((NetworkFailureResult) result).error);
                            } else if (result instanceof ResourceSuccess) {
                                ResourceSuccess success = (ResourceSuccess) result;
                                // The success data must be a DeviceAuthenticationResult, and its
                                // user decides which path runs.
                                User user = ((DeviceAuthenticationResult) success.data).user;
                                // A success without a user counts as a failure and shows a generic
                                // error.
                                if (user == null) {
                                    screen.hideLoading();
                                    Logger.info("UI",
                                            "Device authentication success was called, but no user was present in the response, that's a failure!");
                                    screen.showError(null);
                                } else {
                                    String userId = user.userId;
                                    String apiToken = user.apiToken;
                                    // A user without an API token is ignored: loading is not
                                    // hidden and no error is shown.
                                    if (apiToken != null) {
                                        Logger.info("UI", "Device authentication succeeded. userId ", userId);
                                        // The site list is taken again from the result's user, the
                                        // same user checked above, and keeps each site's id in
                                        // order.
                                        AuthenticationManager manager = screen.getAuthenticationManager();
                                        DeviceAuthenticationResult authenticationResult = (DeviceAuthenticationResult) success.data;
                                        Intrinsics.checkNotNullParameter(authenticationResult, "deviceAuthenticationResult");
                                        User authenticatedUser = authenticationResult.user;
                                        Iterable sites;
                                        ArrayList siteIds;
                                        if (authenticatedUser != null && (sites = authenticatedUser.sites) != null) {
                                            int capacity = CollectionExt.j0(sites, 10);
                                            siteIds = new ArrayList<>(capacity);
                                            for (UserSite site : (Iterable<UserSite>) sites) {
                                                siteIds.add(site.id);
                                            }
                                        } else {
                                            siteIds = null;
                                        }
                                        // With no sites, the selection is cleared; otherwise the
                                        // stored selection is cut to sites still present, and if
                                        // none remain all sites are selected.
                                        if (siteIds == null || siteIds.isEmpty()) {
                                            manager.preferences.put(SelectedSiteIdsKey.INSTANCE, EmptyList.INSTANCE);
                                        } else {
                                            PreferencesManager preferences = manager.preferences;
                                            SelectedSiteIdsKey siteIdsKey = SelectedSiteIdsKey.INSTANCE;
                                            String storedJson = preferences.sharedPreferences.getString("selected_site_ids", null);
                                            Object stored = preferences.serializer.fromJson(storedJson, List.class);
                                            // The stored selection is read as a raw List of site
                                            // ids. A missing value gives an empty list, which
                                            // leads to all current sites being selected.
                                            List selectedIds = (List) (stored == null ? EmptyList.INSTANCE : stored);
                                            if (!selectedIds.isEmpty()) {
                                                int size = selectedIds.size();
                                                ArrayList stillAvailable = new ArrayList<>(size);
                                                // Example: stored [a, b] and sites [b, c] keep [b];
                                                // stored [a] with the same sites selects [b, c].
                                                for (String siteId : (List<String>) selectedIds) {
                                                    if (siteIds.contains(siteId)) {
                                                        stillAvailable.add(siteId);
                                                    }
                                                }
                                                selectedIds = stillAvailable;
                                            }
                                            if (!selectedIds.isEmpty()) {
                                                manager.preferences.put(SelectedSiteIdsKey.INSTANCE, selectedIds);
                                            } else {
                                                // Example: a stored selection of [] with sites [a,
                                                // b] stores [a, b].
                                                manager.preferences.put(SelectedSiteIdsKey.INSTANCE, siteIds);
                                            }
                                        }
                                        AnalyticsService analytics = screen.analyticsService;
                                        // analyticsService is a late-initialised field and throws
                                        // when not set.
                                        if (analytics == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("analyticsService");
                                            throw null;
                                        }
                                        // Login is tracked before the analytics user is set, and
                                        // each call reads analyticsService again, so both must
                                        // find it initialised.
                                        analytics.trackLogin((DeviceAuthenticationResult) success.data);
                                        AnalyticsService userAnalytics = screen.analyticsService;
                                        if (userAnalytics == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("analyticsService");
                                            throw null;
                                        }
                                        userAnalytics.setUser(userId, apiToken);
                                        // The session starts only after the site selection and
                                        // analytics user are stored, and before the screen is told
                                        // of success.
                                        screen.getAuthenticationManager().session.start();
                                        // onAuthenticated is told last, once the selection,
                                        // analytics and session are all in place.
                                        screen.onAuthenticated((DeviceAuthenticationResult) success.data);
                                    }
                                }
                            }
                            handled = Unit.INSTANCE;
                        }
                        if (handled == null) {
                            screen.showError(null);
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // rethrow never returns, and the throw keyword here only marks the path as ending.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the calendar rows, a title, then for each year and month a header, weekday headers,
     * spacers and 7-day weeks, and shows them in a 7-column grid.
     */
    private final void updateCalendar(Object value) {
        // target must be a CalendarPresenter here, and the value is a nullable CalendarState.
        CalendarPresenter presenter = (CalendarPresenter) target;
        CalendarState state = (CalendarState) value;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // A null state leaves the calendar unchanged.
        if (state != null) {
            CalendarItemFactory itemFactory = presenter.itemFactory;
            CalendarConfiguration configuration = state.configuration;
            DateRange selection = state.selection;
            Objects.requireNonNull(itemFactory);
            Intrinsics.checkNotNullParameter(configuration, "calendarConfiguration");
            // The day list depends only on the configuration's start, end and sortDays; the
            // selection is used later, for the flags of each cell.
            CalendarDaysProvider daysProvider = itemFactory.daysProvider;
            CalendarDate start = configuration.start;
            CalendarDate end = configuration.end;
            boolean sortDays = configuration.sortDays;
            Objects.requireNonNull(daysProvider);
            Iterable days;
            // A missing start or end gives no days, so only the title is shown.
            if (start == null) {
                days = EmptyList.INSTANCE;
            } else {
                // The ObjectRef holders are shared with NextDayFunction, which receives the
                // current date, a one-day period and the end bound.
                ObjectRef endRef = new ObjectRef<>();
                if (end == null) {
                    days = EmptyList.INSTANCE;
                } else {
                    endRef.element = end;
                    // Reversed bounds are swapped so days always run from the earlier to the later
                    // date.
                    if (start.compareTo(end) > 0) {
                        endRef.element = start;
                        start = end;
                    }
                    ObjectRef currentRef = new ObjectRef<>();
                    currentRef.element = start;
                    // The one-day period is the step that NextDayFunction is given between
                    // generated days.
                    DatePeriod oneDay = DatePeriod.ofDays(1);
                    days = SequencesKt.y(SequenceBuilders.q(currentRef.element, new NextDayFunction(currentRef, oneDay, endRef)));
                    // Sorting groups days by year, sorts years in natural order and days by date
                    // within each year, then flattens them.
                    if (sortDays) {
                        LinkedHashMap daysByYear = new LinkedHashMap<>();
                        for (Object day : days) {
                            Integer year = ((CalendarDate) day).year;
                            Object yearDays = daysByYear.get(year);
                            if (yearDays == null) {
                                yearDays = new ArrayList<>();
                                daysByYear.put(year, yearDays);
                            }
                            ((List) yearDays).add(day);
                        }
                        TreeMap sortedDaysByYear = (TreeMap) CollectionBuilders.h0(daysByYear, NaturalOrderComparator.INSTANCE);
                        int size = sortedDaysByYear.size();
                        ArrayList sortedYears = new ArrayList<>(size);
                        for (Map.Entry entry : (Set<Map.Entry>) sortedDaysByYear.entrySet()) {
                            List monthDays = (List) entry.getValue();
                            Intrinsics.checkNotNullExpressionValue(monthDays, "monthDays");
                            sortedYears.add(CollectionsKt.I0(monthDays, new DateComparator<>()));
                        }
                        days = CollectionExt.k0(sortedYears);
                    }
                }
            }
            // Grouped by year in iteration order; without sorting, days keep the order they were
            // generated in.
            LinkedHashMap daysByYear = new LinkedHashMap<>();
            for (Object day : days) {
                Integer year = ((CalendarDate) day).year;
                Object yearDays = daysByYear.get(year);
                if (yearDays == null) {
                    yearDays = new ArrayList<>();
                    daysByYear.put(year, yearDays);
                }
                ((List) yearDays).add(day);
            }
            // Weekday names use the locale from localeProvider, while week grouping further down
            // uses Locale.getDefault(), so rows and headers follow the same week start only when
            // the two locales agree on it.
            LocaleFormatter localeFormatter = itemFactory.localeFormatter;
            Objects.requireNonNull(localeFormatter);
            Locale locale = localeFormatter.localeProvider.getLocale();
            String[] shortWeekdays = new DateFormatSymbols(locale).getShortWeekdays();
            Intrinsics.checkNotNullExpressionValue(shortWeekdays, "DateFormatSymbols(locale\u2026rentLocale).shortWeekdays");
            Intrinsics.checkNotNullParameter(shortWeekdays, "<this>");
            // The short weekday array has an empty first entry, so the last length - 1 entries are
            // the seven day names.
            int count = shortWeekdays.length - 1;
            if (count < 0) {
                count = 0;
            }
            Intrinsics.checkNotNullParameter(shortWeekdays, "<this>");
            if (count < 0) {
                String message = ErrorMessages.countMessage("Requested element count ", count, " is less than zero.").toString();
                throw new IllegalArgumentException(message);
            }
            List weekdayNames;
            // Example: an array of length 8 gives count 7 and takes entries 1 to 7; an array of
            // length 1 gives count 0 and no names.
            if (count == 0) {
                weekdayNames = EmptyList.INSTANCE;
            } else {
                int length = shortWeekdays.length;
                if (count >= length) {
                    weekdayNames = ArraysKt.P(shortWeekdays);
                } else if (count == 1) {
                    weekdayNames = CollectionBuilders.F(shortWeekdays[length - 1]);
                } else {
                    ArrayList lastNames = new ArrayList<>(count);
                    weekdayNames = lastNames;
                    for (int index = length - count; index < length; index++) {
                        lastNames.add(shortWeekdays[index]);
                    }
                }
            }
            // ISO weeks start on Monday, so the names rotate left by one, e.g. Sun..Sat becomes
            // Mon..Sun.
            if (Intrinsics.areEqual(WeekDefinition.of(localeFormatter.localeProvider.getLocale()), WeekDefinition.ISO)) {
                Collections.rotate(weekdayNames, -1);
            }
            int headerCapacity = CollectionExt.j0(weekdayNames, 10);
            ArrayList weekdayHeaders = new ArrayList<>(headerCapacity);
            for (String weekdayName : (List<String>) weekdayNames) {
                // The month here is a placeholder; each month section below rebuilds the headers
                // with its own month.
                CalendarMonth currentMonth = CalendarDate.now().getMonth();
                Intrinsics.checkNotNullExpressionValue(currentMonth, "now().month");
                weekdayHeaders.add(new WeekdayHeaderItem(weekdayName, currentMonth));
            }
            // Each year entry becomes one section, and the sections keep the years' order in
            // daysByYear.
            int yearCount = daysByYear.size();
            ArrayList yearSections = new ArrayList<>(yearCount);
            for (Map.Entry yearEntry : (Set<Map.Entry>) daysByYear.entrySet()) {
                int year = ((Number) yearEntry.getKey()).intValue();
                Iterable yearDays = (List) yearEntry.getValue();
                // A year's days are split by month in the order they appear, so months follow the
                // order of the days.
                LinkedHashMap daysByMonth = new LinkedHashMap<>();
                for (Object day : yearDays) {
                    CalendarMonth month = ((CalendarDate) day).getMonth();
                    Object monthDays = daysByMonth.get(month);
                    if (monthDays == null) {
                        monthDays = new ArrayList<>();
                        daysByMonth.put(month, monthDays);
                    }
                    ((List) monthDays).add(day);
                }
                int monthCount = daysByMonth.size();
                ArrayList monthSections = new ArrayList<>(monthCount);
                for (Map.Entry monthEntry : (Set<Map.Entry>) daysByMonth.entrySet()) {
                    CalendarMonth month = (CalendarMonth) monthEntry.getKey();
                    Iterable monthDays = (List) monthEntry.getValue();
                    Intrinsics.checkNotNullExpressionValue(month, "month");
                    CalendarDaysProvider monthDaysProvider = itemFactory.daysProvider;
                    Objects.requireNonNull(monthDaysProvider);
                    Intrinsics.checkNotNullParameter(month, "month");
                    String yearSuffix;
                    // The year is appended to month titles only for years other than the current
                    // one.
                    if (CalendarDate.now().year != year) {
                        yearSuffix = Intrinsics.stringPlus("  ", year);
                    } else {
                        yearSuffix = "";
                    }
                    LocaleFormatter monthFormatter = monthDaysProvider.localeFormatter;
                    Objects.requireNonNull(monthFormatter);
                    Intrinsics.checkNotNullParameter(month, "month");
                    Locale monthLocale = monthFormatter.localeProvider.getLocale();
                    // Month names are the locale's full names indexed by the month's ordinal, so
                    // the CalendarMonth constants must be declared in January-first order.
                    String monthName = new DateFormatSymbols(monthLocale).getMonths()[month.ordinal()];
                    Intrinsics.checkNotNullExpressionValue(monthName, "DateFormatSymbols(locale\u2026le).months[month.ordinal]");
                    // toUpperCase() with no argument uses the default locale, not the calendar's
                    // locale.
                    String upperMonthName = monthName.toUpperCase();
                    Intrinsics.checkNotNullExpressionValue(upperMonthName, "this as java.lang.String).toUpperCase()");
                    String monthTitle = Intrinsics.stringPlus(upperMonthName, yearSuffix);
                    // Example: a month of another year gets its upper-case name, two spaces and
                    // the year as its title; a month of the current year gets the name alone.
                    MonthHeaderItem monthHeader = new MonthHeaderItem(month, monthTitle);
                    LinkedHashMap daysByWeek = new LinkedHashMap<>();
                    for (Object day : monthDays) {
                        // Days are grouped by the first day of their week in the default locale,
                        // so each group becomes one row.
                        CalendarDate weekStart = ((CalendarDate) day).with(WeekDefinition.of(Locale.getDefault()).dayOfWeek, 1L);
                        Object weekDays = daysByWeek.get(weekStart);
                        if (weekDays == null) {
                            weekDays = new ArrayList<>();
                            daysByWeek.put(weekStart, weekDays);
                        }
                        ((List) weekDays).add(day);
                    }
                    // Each week key becomes one row of cells, in the order the weeks first appear
                    // in the month.
                    int weekCount = daysByWeek.size();
                    ArrayList weeks = new ArrayList<>(weekCount);
                    for (Map.Entry weekEntry : (Set<Map.Entry>) daysByWeek.entrySet()) {
                        CalendarDate weekStart = (CalendarDate) weekEntry.getKey();
                        List weekDays = (List) weekEntry.getValue();
                        // Each week row always has 7 cells; days outside the month are marked not
                        // in the month.
                        LongProgression weekDayOffsets = new LongRange(1L, 7L);
                        int dayCapacity = CollectionExt.j0(weekDayOffsets, 10);
                        ArrayList dayItems = new ArrayList<>(dayCapacity);
                        Iterator iterator = weekDayOffsets.iterator();
                        while (((LongProgressionIterator) iterator).hasNext()) {
                            long offset = ((LongIterator) iterator).b();
                            // Offsets 1 to 7 set the day-of-week field from weekStart, so each row
                            // holds every day of that week.
                            CalendarDate weekDay = weekStart.with(WeekDefinition.of(Locale.getDefault()).dayOfWeek, offset);
                            // inMonth is true only for days in this week's group, which means days
                            // of this month that also lie in the generated range.
                            boolean inMonth = weekDays.contains(weekDay);
                            Function1<CalendarDate, Boolean> isDayAvailable = configuration.isDayAvailable;
                            Intrinsics.checkNotNullExpressionValue(weekDay, "weekDay");
                            // Availability is asked of isDayAvailable for every cell, including
                            // days outside the month.
                            boolean isAvailable = isDayAvailable.invoke(weekDay).booleanValue();
                            SelectionType selectionType = configuration.selectionType;
                            boolean matchesSelection;
                            // A selection type outside these three throws.
                            switch (selectionType) {
                                case SINGLE_DAY:
                                    matchesSelection = Intrinsics.areEqual(weekDay, selection == null ? null : (CalendarDate) selection.start);
                                    break;
                                case DATE_RANGE_START:
                                    matchesSelection = Intrinsics.areEqual(weekDay, selection == null ? null : (CalendarDate) selection.start);
                                    break;
                                case DATE_RANGE_END:
                                    matchesSelection = Intrinsics.areEqual(weekDay, selection == null ? null : (CalendarDate) selection.end);
                                    break;
                                default:
                                    throw new WhenBranchException(4);
                            }
                            // Available days use the heavier font.
                            int font = isAvailable ? com.eltara.k.customer.standalone.R.font.muli_extrabold
                                    : com.eltara.k.customer.standalone.R.font.muli_semibold;
                            boolean isToday = inMonth && Intrinsics.areEqual(weekDay, CalendarDate.now());
                            // Range start and end flags need a selection whose start and end
                            // differ; a single-day selection marks neither.
                            boolean isRangeStart = inMonth && (selection == null || !Intrinsics.areEqual(weekDay, selection.start) || Intrinsics.areEqual(weekDay, selection.end) ? 0 : 1) != 0;
                            // In range means strictly between start and end, so the ends
                            // themselves are excluded.
                            boolean isInRange = inMonth && (selection == null || weekDay.compareTo((ChronoDate) selection.start) <= 0
                                    || weekDay.compareTo((ChronoDate) selection.end) >= 0 ? 0 : 1) != 0;
                            // Example: a selection from day 3 to day 6 marks day 3 as start, days
                            // 4 and 5 as in range and day 6 as end; a selection whose start equals
                            // its end marks none of the three.
                            boolean isRangeEnd = inMonth && (selection == null || !Intrinsics.areEqual(weekDay, selection.end) || Intrinsics.areEqual(weekDay, selection.start) ? 0 : 1) != 0;
                            // isSelected needs the day in the month and a match for the selection
                            // type: SINGLE_DAY and DATE_RANGE_START compare with the selection
                            // start, DATE_RANGE_END with the end.
                            boolean isSelected = inMonth && matchesSelection;
                            // Cells outside the month are still added, with inMonth false and
                            // every selection flag false; only isAvailable and the font ignore
                            // inMonth.
                            dayItems.add(new CalendarDayItem(weekDay, isToday, isRangeStart, isInRange, isRangeEnd, inMonth, isSelected, isAvailable, font));
                        }
                        weeks.add(dayItems);
                    }
                    List weekItems = CollectionExt.k0(weeks);
                    List monthItems;
                    List builder = monthItems = CollectionBuilders.n();
                    ListBuilder listBuilder = (ListBuilder) monthItems;
                    // Each add goes through the list builder, appending at the end of the list.
                    listBuilder.f();
                    listBuilder.c(listBuilder.r + listBuilder.s, monthHeader);
                    // A month's items follow the order they are added: header, spacer 0, weekday
                    // headers, spacer 1, the week items, then spacer 2, so each spacer number
                    // matches its place.
                    MonthSpacerItem topSpacer = new MonthSpacerItem(month, 0);
                    listBuilder.f();
                    listBuilder.c(listBuilder.r + listBuilder.s, topSpacer);
                    int monthHeaderCapacity = CollectionExt.j0(weekdayHeaders, 10);
                    ArrayList monthWeekdayHeaders = new ArrayList<>(monthHeaderCapacity);
                    // Each month gets its own weekday headers tagged with that month, rebuilt from
                    // the names in the shared weekdayHeaders.
                    for (WeekdayHeaderItem header : (ArrayList<WeekdayHeaderItem>) weekdayHeaders) {
                        String dayOfWeek = header.dayOfWeek;
                        Intrinsics.checkNotNullParameter(dayOfWeek, "dayOfWeek");
                        Intrinsics.checkNotNullParameter(month, "month");
                        monthWeekdayHeaders.add(new WeekdayHeaderItem(dayOfWeek, month));
                    }
                    listBuilder.addAll(monthWeekdayHeaders);
                    MonthSpacerItem middleSpacer = new MonthSpacerItem(month, 1);
                    listBuilder.f();
                    listBuilder.c(listBuilder.r + listBuilder.s, middleSpacer);
                    listBuilder.addAll(weekItems);
                    MonthSpacerItem bottomSpacer = new MonthSpacerItem(month, 2);
                    listBuilder.f();
                    listBuilder.c(listBuilder.r + listBuilder.s, bottomSpacer);
                    monthSections.add(CollectionBuilders.e(builder));
                }
                yearSections.add(CollectionExt.k0(monthSections));
            }
            List yearItems = CollectionExt.k0(yearSections);
            List calendarBuilder = CollectionBuilders.n();
            // A configured title becomes the first item of the whole list, before every year
            // section; a null title adds nothing.
            String title = configuration.title;
            if (title != null) {
                CalendarTitleItem titleItem = new CalendarTitleItem(title);
                ListBuilder titleBuilder = (ListBuilder) calendarBuilder;
                titleBuilder.f();
                titleBuilder.c(titleBuilder.r + titleBuilder.s, titleItem);
            }
            ((ListBuilder) calendarBuilder).addAll(yearItems);
            List calendarItems = CollectionBuilders.e(calendarBuilder);
            CalendarFragment calendarFragment = (CalendarFragment) presenter.view;
            Objects.requireNonNull(calendarFragment);
            Intrinsics.checkNotNullParameter(calendarItems, "calendarItems");
            RecyclerView recyclerView = (RecyclerView) calendarFragment._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.calendarRecyclerView);
            RecyclerView.Adapter currentAdapter;
            if (recyclerView == null) {
                currentAdapter = null;
            } else {
                currentAdapter = recyclerView.getAdapter();
            }
            int adapterCreated;
            // Reuses the existing adapter; only a new adapter sets up the 7-column grid whose span
            // lookup lets header rows span the width.
            if (currentAdapter instanceof CalendarAdapter) {
                ((CalendarAdapter) currentAdapter).submitItems(calendarItems);
                adapterCreated = 0;
            } else {
                RecyclerView adapterTarget = (RecyclerView) calendarFragment._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.calendarRecyclerView);
                CalendarItemListener listener = calendarFragment.getPresenter();
                CalendarAdapter calendarAdapter = new CalendarAdapter(calendarItems, listener);
                RecyclerView layoutTarget = (RecyclerView) calendarFragment._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.calendarRecyclerView);
                Context context = calendarFragment.getContext();
                // Seven spans per row match the seven cells each week adds, and the span lookup is
                // given the same adapter so it can read each item.
                GridLayoutManager manager = new GridLayoutManager(context, 7);
                manager.K = new CalendarSpanSizeLookup(calendarAdapter);
                layoutTarget.setLayoutManager(manager);
                // The layout manager is set before the adapter here, while case 18 sets its
                // adapter first.
                adapterTarget.setAdapter(calendarAdapter);
                adapterCreated = 1;
            }
            // The item-count callback is posted once, after the first layout, and only when the
            // adapter is new.
            if (adapterCreated != 0) {
                CalendarView calendarView = presenter.view;
                // The callback keeps the presenter and the item list of the first emission; later
                // emissions reuse the adapter and never create one.
                ItemsCountedCallback onItemsCounted = new ItemsCountedCallback(presenter, calendarItems);
                CalendarFragment fragment = (CalendarFragment) calendarView;
                Objects.requireNonNull(fragment);
                Intrinsics.checkNotNullParameter(onItemsCounted, "onItemsCounted");
                ViewGroup group = (RecyclerView) fragment._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.calendarRecyclerView);
                if (group != null) {
                    // When no RecyclerView is found, nothing is posted and the callback is never
                    // run.
                    group.post(new ItemsCountedRunnable(fragment, onItemsCounted));
                }
            }
        }
    }

    /**
     * Sets the enabled state of the order options' cancel and reschedule views from the order
     * status in the emitted details.
     */
    private final void updateCancelRescheduleButtons(Object value) {
        OrderOptionsPresenter presenter = (OrderOptionsPresenter) target;
        DataResource result = (DataResource) value;
        List<OrderStatus> cancelDisabledStatuses = OrderOptionsPresenter.CANCEL_DISABLED_STATUSES;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Order order = null;
        // getData is read for any subtype, so a loading or failure result that carries a payload
        // also updates the views.
        if (result != null) {
            OrderDetailPayload payload = (OrderDetailPayload) result.getData();
            if (payload != null) {
                order = payload.order;
            }
        }
        // A null result or missing order leaves both buttons as they were.
        if (order != null) {
            // Cancel and reschedule are disabled independently for the statuses in their lists.
            if (OrderOptionsPresenter.CANCEL_DISABLED_STATUSES.contains(order.status)) {
                TextView textView = (TextView) ((OrderOptionsBottomSheetDialogFragment) presenter.view)
                        ._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.cancelOrder);
                if (textView != null) {
                    textView.setEnabled(false);
                }
            } else {
                TextView textView = (TextView) ((OrderOptionsBottomSheetDialogFragment) presenter.view)
                        ._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.cancelOrder);
                if (textView != null) {
                    textView.setEnabled(true);
                }
            }
            // The two checks are independent. For example, a status that is only in the cancel
            // list disables cancel and enables reschedule, and a status in both lists disables
            // both.
            if (OrderOptionsPresenter.RESCHEDULE_DISABLED_STATUSES.contains(order.status)) {
                TextView textView = (TextView) ((OrderOptionsBottomSheetDialogFragment) presenter.view)
                        ._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.rescheduleOrder);
                if (textView != null) {
                    textView.setEnabled(false);
                }
            } else {
                TextView textView = (TextView) ((OrderOptionsBottomSheetDialogFragment) presenter.view)
                        ._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.rescheduleOrder);
                if (textView != null) {
                    textView.setEnabled(true);
                }
            }
        }
    }

    /**
     * Fills the progress explanation dialog for the selected order item. Each of the delivered,
     * batched and ticketed bars shows either its progress bar or its zero text, and the ordered
     * quantity is shown last.
     */
    private final void updateOrderProgress(Object value) {
        OrderProgressPresenter presenter = (OrderProgressPresenter) target;
        DataResource detailsResult = (DataResource) value;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // A null result throws here, before the subtype is checked.
        Intrinsics.checkNotNullExpressionValue(detailsResult, "detailsResult");
        // Only success updates the dialog; other results are ignored.
        if (detailsResult instanceof ResourceSuccess) {
            OrderDetailPayload payload = (OrderDetailPayload) ((ResourceSuccess) detailsResult).data;
            // The item is matched on presenter.selectedItemId, so that id must be set before
            // results arrive for the dialog to show anything.
            Iterator<OrderDetailItem> iterator = payload.items.iterator();
            Unit deliveredShown;
            Object found;
            do {
                boolean hasNext = iterator.hasNext();
                deliveredShown = null;
                if (!hasNext) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!Intrinsics.areEqual(((OrderDetailItem) found).orderItem.id, presenter.selectedItemId));
            OrderDetailItem item = (OrderDetailItem) found;
            // No item with the selected id leaves the dialog unchanged.
            if (item == null) {
                return;
            }
            Order order = payload.order;
            // quantityOrdered is the second argument of all three progressOf calls, so every bar
            // is measured against the same ordered amount.
            BigDecimal quantityOrdered = presenter.progressHelper.orderedQuantity(item.orderItem);
            OrderItem orderItem = item.orderItem;
            // A null progress value takes the zero-text path below instead of showing a bar.
            Number delivered = presenter.progressHelper.progressOf(orderItem.deliveredQuantity, quantityOrdered);
            // A null progress value hides the bar without freeing its space (INVISIBLE, 4) and
            // shows the zero text instead.
            if (delivered != null) {
                float deliveredValue = delivered.floatValue();
                TextView zeroDelivered = ((OrderProgressExplanationDialogFragment) presenter.view).getBinding().zeroDeliveredQuantity;
                Intrinsics.checkNotNullExpressionValue(zeroDelivered, "binding.zeroDeliveredQuantity");
                ViewExt.setTextOrHide(zeroDelivered, null);
                OrderProgressView progressView = presenter.view;
                // The final argument tells the constructor which arguments to replace with
                // defaults; the delivered, batched and ticketed calls each use a different one.
                OrderProgressBarInfo info = new OrderProgressBarInfo(OrderStatusColors.of(order), 0.0F, 0.0F, deliveredValue, null, 0.0F, presenter.progressHelper.formatQuantity(orderItem.deliveredQuantity, orderItem.orderedVolume.unit), null, null, 438);
                // Bars animate on every update after the first.
                boolean animate = !presenter.firstLoad;
                OrderProgressExplanationDialogFragment fragment = (OrderProgressExplanationDialogFragment) progressView;
                Objects.requireNonNull(fragment);
                Intrinsics.checkNotNullParameter(info, "orderProgressBarInfo");
                OrderProgress progress = fragment.getBinding().deliveredProgress;
                Intrinsics.checkNotNullExpressionValue(progress, "");
                progress.setVisibility(0);
                // The bar is made visible before its info is set, so a bar hidden by an earlier
                // emission reappears with the new value.
                progress.setProgressInfo(info, animate);
                deliveredShown = Unit.INSTANCE;
            }
            if (deliveredShown == null) {
                View progress = ((OrderProgressExplanationDialogFragment) presenter.view).getBinding().deliveredProgress;
                Intrinsics.checkNotNullExpressionValue(progress, "binding.deliveredProgress");
                progress.setVisibility(4);
                OrderProgressView progressView = presenter.view;
                String zeroText = presenter.progressHelper.formatZero(orderItem.orderedVolume.unit);
                TextView zeroDelivered = ((OrderProgressExplanationDialogFragment) progressView).getBinding().zeroDeliveredQuantity;
                Intrinsics.checkNotNullExpressionValue(zeroDelivered, "binding.zeroDeliveredQuantity");
                ViewExt.setTextOrHide(zeroDelivered, zeroText);
            }
            // Batched follows the same steps as delivered: a value shows its bar and clears the
            // zero text, and no value hides the bar and shows the zero text.
            Number batched = presenter.progressHelper.progressOf(orderItem.batchedQuantity, quantityOrdered);
            Unit batchedShown;
            if (batched == null) {
                batchedShown = null;
            } else {
                float batchedValue = batched.floatValue();
                TextView zeroBatched = ((OrderProgressExplanationDialogFragment) presenter.view).getBinding().zeroBatchedQuantity;
                Intrinsics.checkNotNullExpressionValue(zeroBatched, "binding.zeroBatchedQuantity");
                ViewExt.setTextOrHide(zeroBatched, null);
                OrderProgressView progressView = presenter.view;
                // batchedValue takes the third float position, and its formatted text takes the
                // second text position.
                OrderProgressBarInfo info = new OrderProgressBarInfo(OrderStatusColors.of(order), 0.0F, batchedValue, 0.0F, null, 0.0F, null, presenter.progressHelper.formatQuantity(orderItem.batchedQuantity, orderItem.orderedVolume.unit), null, 378);
                boolean animate = !presenter.firstLoad;
                OrderProgressExplanationDialogFragment fragment = (OrderProgressExplanationDialogFragment) progressView;
                Objects.requireNonNull(fragment);
                Intrinsics.checkNotNullParameter(info, "orderProgressBarInfo");
                OrderProgress progress = fragment.getBinding().batchedProgress;
                Intrinsics.checkNotNullExpressionValue(progress, "");
                progress.setVisibility(0);
                progress.setProgressInfo(info, animate);
                batchedShown = Unit.INSTANCE;
            }
            if (batchedShown == null) {
                View progress = ((OrderProgressExplanationDialogFragment) presenter.view).getBinding().batchedProgress;
                Intrinsics.checkNotNullExpressionValue(progress, "binding.batchedProgress");
                progress.setVisibility(4);
                OrderProgressView progressView = presenter.view;
                String zeroText = presenter.progressHelper.formatZero(orderItem.orderedVolume.unit);
                TextView zeroBatched = ((OrderProgressExplanationDialogFragment) progressView).getBinding().zeroBatchedQuantity;
                Intrinsics.checkNotNullExpressionValue(zeroBatched, "binding.zeroBatchedQuantity");
                ViewExt.setTextOrHide(zeroBatched, zeroText);
            }
            // Ticketed follows the same steps as the other two bars, with its own binding views.
            Number ticketed = presenter.progressHelper.progressOf(orderItem.ticketedQuantity, quantityOrdered);
            Unit ticketedShown;
            if (ticketed == null) {
                ticketedShown = null;
            } else {
                float ticketedValue = ticketed.floatValue();
                TextView zeroTicketed = ((OrderProgressExplanationDialogFragment) presenter.view).getBinding().zeroTicketedQuantity;
                Intrinsics.checkNotNullExpressionValue(zeroTicketed, "binding.zeroTicketedQuantity");
                ViewExt.setTextOrHide(zeroTicketed, null);
                OrderProgressView progressView = presenter.view;
                // ticketedValue takes the first float position after the colours, and its
                // formatted text takes the last text position.
                OrderProgressBarInfo info = new OrderProgressBarInfo(OrderStatusColors.of(order), ticketedValue, 0.0F, 0.0F, null, 0.0F, null, null, presenter.progressHelper.formatQuantity(orderItem.ticketedQuantity, orderItem.orderedVolume.unit), 252);
                boolean animate = !presenter.firstLoad;
                OrderProgressExplanationDialogFragment fragment = (OrderProgressExplanationDialogFragment) progressView;
                Objects.requireNonNull(fragment);
                Intrinsics.checkNotNullParameter(info, "orderProgressBarInfo");
                OrderProgress progress = fragment.getBinding().ticketedProgress;
                Intrinsics.checkNotNullExpressionValue(progress, "");
                progress.setVisibility(0);
                progress.setProgressInfo(info, animate);
                ticketedShown = Unit.INSTANCE;
            }
            if (ticketedShown == null) {
                View progress = ((OrderProgressExplanationDialogFragment) presenter.view).getBinding().ticketedProgress;
                Intrinsics.checkNotNullExpressionValue(progress, "binding.ticketedProgress");
                progress.setVisibility(4);
                OrderProgressView progressView = presenter.view;
                String zeroText = presenter.progressHelper.formatZero(orderItem.orderedVolume.unit);
                TextView zeroTicketed = ((OrderProgressExplanationDialogFragment) progressView).getBinding().zeroTicketedQuantity;
                Intrinsics.checkNotNullExpressionValue(zeroTicketed, "binding.zeroTicketedQuantity");
                ViewExt.setTextOrHide(zeroTicketed, zeroText);
            }
            VolumeFormatter volumeFormatter = presenter.volumeFormatter;
            OrderedVolume orderedVolume = orderItem.orderedVolume;
            // The ordered amount is formatted from the item's ordered volume and put into the
            // volumeOrdered string before it is shown.
            String orderedAmount = volumeFormatter.format(orderedVolume, orderedVolume.amount);
            OrderProgressView progressView = presenter.view;
            String orderedQuantity = presenter.stringProvider.getString(com.eltara.k.customer.standalone.R.string.common_dialog_text_volumeOrdered, orderedAmount);
            OrderProgressExplanationDialogFragment fragment = (OrderProgressExplanationDialogFragment) progressView;
            Objects.requireNonNull(fragment);
            Intrinsics.checkNotNullParameter(orderedQuantity, "orderedQuantity");
            fragment.getBinding().orderedQuantity.setText(orderedQuantity);
            // Cleared last, so all three bars of the first load are set without animation.
            presenter.firstLoad = false;
            return;
        }
    }

    /**
     * Groups orders by jobsite, keeps known jobsites with orders, groups them by chip under a
     * header and posts the flat list.
     */
    private final void updateSiteList(Object value) {
        // Groups the payload's orders by jobsite, keeps only jobsites that are known and have
        // orders, groups those by chip and posts the rows; failure and loading are posted to the
        // same siteItems.
        SiteListViewModel viewModel = (SiteListViewModel) target;
        DataResource result = (DataResource) value;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        if (result instanceof ResourceSuccess) {
            MutableLiveData siteItems = viewModel.siteItems;
            SiteListPayload payload = (SiteListPayload) ((ResourceSuccess) result).data;
            Iterable orders = payload.orders;
            Iterable jobsites = payload.jobsites;
            // Orders are grouped by jobsite id in first-seen order, and orders with a null id form
            // one group of their own.
            LinkedHashMap ordersByJobsite = new LinkedHashMap<>();
            for (Object order : orders) {
                String jobsiteId = ((Order) order).jobsiteId;
                Object jobsiteOrders = ordersByJobsite.get(jobsiteId);
                if (jobsiteOrders == null) {
                    jobsiteOrders = new ArrayList<>();
                    ordersByJobsite.put(jobsiteId, jobsiteOrders);
                }
                ((List) jobsiteOrders).add(order);
            }
            ArrayList summaries = new ArrayList<>();
            Iterator iterator = ordersByJobsite.entrySet().iterator();
            while (true) {
                boolean hasNext = iterator.hasNext();
                // summary is reset to null on each pass, so an entry whose jobsite is unknown adds
                // nothing.
                SiteSummary summary = null;
                if (!hasNext) {
                    break;
                }
                Map.Entry entry = (Map.Entry) iterator.next();
                String jobsiteId = (String) entry.getKey();
                // Orders with no jobsite id, or one not in the jobsite list, are dropped.
                if (jobsiteId != null) {
                    Iterator jobsiteIterator = jobsites.iterator();
                    Object found;
                    do {
                        if (!jobsiteIterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = jobsiteIterator.next();
                    } while (!Intrinsics.areEqual(((Jobsite) found).id, jobsiteId));
                    Jobsite jobsite = (Jobsite) found;
                    if (jobsite != null) {
                        // Example: orders [o1 at J1, o2 at J1, o3 at J2] with jobsites [J1] give
                        // one summary for J1 with a count of 2; J2 is dropped.
                        summary = new SiteSummary(jobsite, jobsite.name, ((List) entry.getValue()).size(), false);
                    }
                }
                if (summary == null) {
                    continue;
                }
                summaries.add(summary);
            }
            ArrayList summariesWithOrders = new ArrayList<>();
            for (Object summary : summaries) {
                if (((SiteSummary) summary).orderCount > 0) {
                    summariesWithOrders.add(summary);
                }
            }
            // Summaries are grouped by their jobsite's chipData in first-seen order before the
            // chips are sorted.
            LinkedHashMap summariesByChip = new LinkedHashMap<>();
            for (Object summary : summariesWithOrders) {
                JobsiteChipData chipData = ((SiteSummary) summary).jobsite.chipData;
                Object chipSummaries = summariesByChip.get(chipData);
                if (chipSummaries == null) {
                    chipSummaries = new ArrayList<>();
                    summariesByChip.put(chipData, chipSummaries);
                }
                ((List) chipSummaries).add(summary);
            }
            // Sorted by chip using a comparator that accepts a null key; the null-chip group
            // yields no rows.
            SortedMap sortedByChip = CollectionBuilders.h0(summariesByChip, ExtensionKt.ROW_COMPARATOR);
            TreeMap sortedMap;
            ArrayList groups = new ArrayList<>((sortedMap = (TreeMap) sortedByChip).size());
            for (Map.Entry entry : (Set<Map.Entry>) sortedMap.entrySet()) {
                JobsiteChipData chipData = (JobsiteChipData) entry.getKey();
                List sites = (List) entry.getValue();
                List group;
                if (chipData == null) {
                    group = null;
                } else {
                    List header = CollectionBuilders.F(new SiteFilterItem(chipData.label, chipData.color));
                    Intrinsics.checkNotNullExpressionValue(sites, "sites");
                    // Sites inside a chip group are ordered by SiteSummaryComparator before the
                    // last one is flagged.
                    List sortedSites = CollectionsKt.I0(sites, new SiteSummaryComparator<>());
                    // The last site of each group is flagged as such.
                    SiteSummary lastSite = (SiteSummary) CollectionsKt.B0(sortedSites);
                    if (lastSite != null) {
                        lastSite.isLastInGroup = true;
                    }
                    group = CollectionsKt.F0(header, sortedSites);
                }
                if (group == null) {
                    group = EmptyList.INSTANCE;
                }
                groups.add(group);
            }
            // The rows are posted as a success on siteItems, replacing any earlier rows.
            LiveDataResultKt.postSuccess(siteItems, CollectionExt.k0(groups));
            return;
        }
        if (result instanceof NetworkFailureResult) {
            // Failure posts only the error to siteItems, and loading posts a loading state, so
            // neither carries rows.
            LiveDataResultKt.postFailure$default(viewModel.siteItems, ((NetworkFailureResult) result).error, false, 2);
        } else if (result instanceof LoadingResult) {
            LiveDataResultKt.postLoading$default(viewModel.siteItems, false, 1);
        }
    }

    /**
     * Enables the registration next button only when the form's postal code has text; a null form
     * counts as having no code.
     */
    private final void updatePostalCodeNextButton(Object value) {
        PostalCodePresenter presenter = (PostalCodePresenter) target;
        RegistrationForm form = (RegistrationForm) value;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        String postalCode;
        if (form == null) {
            postalCode = null;
        } else {
            postalCode = form.postalCode;
        }
        // Next is enabled only for a postal code that is not blank.
        if (postalCode == null || StringsKt.D(postalCode)) {
            // The presenter's view must be a PostalCodeFragment; a missing button is skipped in
            // both branches.
            Button button = (Button) ((PostalCodeFragment) (PostalCodeView) presenter.view)
                    ._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.signUpNext);
            if (button != null) {
                button.setEnabled(false);
            }
        } else {
            Button button = (Button) ((PostalCodeFragment) (PostalCodeView) presenter.view)
                    ._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.signUpNext);
            if (button != null) {
                button.setEnabled(true);
            }
        }
    }

    /**
     * Enables the next button when presenter.isEmailValid accepts the form's email and disables it
     * otherwise; the view must be an EmailFragment.
     */
    private final void updateEmailNextButton(Object value) {
        EmailPresenter presenter = (EmailPresenter) target;
        RegistrationForm form = (RegistrationForm) value;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // A null form checks a null email.
        if (presenter.isEmailValid(form == null ? null : form.email)) {
            Button button = (Button) ((EmailFragment) (EmailView) presenter.view)
                    ._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.signUpNext);
            if (button != null) {
                button.setEnabled(true);
            }
        } else {
            Button button = (Button) ((EmailFragment) (EmailView) presenter.view)
                    ._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.signUpNext);
            if (button != null) {
                button.setEnabled(false);
            }
        }
    }

    /**
     * Throws any Throwable without wrapping; the return type lets callers write throw
     * rethrow(...), though it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so it does nothing at run time, and a checked exception
        // leaves onChanged without being declared or wrapped.
        throw (T) thrown;
    }
}
