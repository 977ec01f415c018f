/*
 * Drives a delivery-date screen by relaying between a DeliveryDateView and a CreateOrderModel
 * fetched lazily from the injected provider. onViewCreated either sets the order mode or restores
 * the views, then subscribes DeliveryDateObserver instances, each tagged with a number, to the
 * model's values. Close and Done test whether the nav controller's e() result has an r whose s
 * equals R.id.duplicateOrder. In that flow they log analytics and then finish the view or go to
 * the summary; otherwise they call i(). Back handling lets the view act first, then closes the
 * calendar.
 */
package com.instabug.library;

import android.os.Bundle;

import com.eltara.k.customer.orders.create.OrderCreateMode;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter for the delivery date fragment.
 */
public final class DeliveryDatePresenter implements OrderPresenter {

    public final LazyProvider<CreateOrderModel> lazyModel;
    public final Analytics analytics;
    public final StringResolver strings;
    public final LazyValue viewModelLazy;

    public final DeliveryDateView view;

    public DeliveryDatePresenter(DeliveryDateView view,
                                 LazyProvider<CreateOrderModel> lazyModel,
                                 Analytics analyticsService,
                                 StringResolver strings) {
        // Null arguments throw here, before any field is assigned.
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(lazyModel, "lazyModel");
        Intrinsics.checkNotNullParameter(analyticsService, "analyticsService");
        Intrinsics.checkNotNullParameter(strings, "strings");
        this.view = view;
        this.lazyModel = lazyModel;
        this.analytics = analyticsService;
        this.strings = strings;
        // Resolves the model lazily on first access
        final class ModelInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return (CreateOrderModel) DeliveryDatePresenter.this.lazyModel.get();
            }

            public ModelInitializer() {
                super(0);
            }
        }
        viewModelLazy = LazyFactory.create(new ModelInitializer());
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // The checks run in order, so a model where isLoading2 and hasSelection are both true gets
        // EDIT; a restored instance skips choosing a mode and only resets its views and
        // navigation.
        if (savedInstanceState == null) {
            final OrderCreateMode mode;
            if (getViewModel().isLoading2()) {
                mode = OrderCreateMode.EDIT;
            } else if (getViewModel().hasSelection()) {
                mode = OrderCreateMode.DUPLICATE;
            } else {
                mode = OrderCreateMode.CREATE;
            }
            view.setMode(mode);
        } else {
            view.resetViews();
            updateNavigation();
        }
        final DeliveryDateView viewLifecycleOwner = view;
        // Every observer uses the view as its lifecycle owner; the integers 0, 2, 3, 4 and 5 here,
        // and 1 in setEditable, are the only difference between them.
        getViewModel().getTitle().f(viewLifecycleOwner, new DeliveryDateObserver(this, 3));
        getViewModel().getLogisticsData()
                .f(viewLifecycleOwner, new DeliveryDateObserver(this, 4));
        getViewModel().getStateLiveData()
                .f(viewLifecycleOwner, new DeliveryDateObserver(this, 0));
        getViewModel().getDateOptions().f(viewLifecycleOwner, new DeliveryDateObserver(this, 2));
        getViewModel().getEditableField().f(viewLifecycleOwner, new DeliveryDateObserver(this, 5));
    }

    @Override
    public void onCloseClicked() {
        androidx.navigation.b destination = view.getNavController().e();
        // Stays false unless e() returns non-null with a non-null r whose s is
        // R.id.duplicateOrder; onDoneClicked repeats the same test.
        boolean fromDuplicateOrder = false;
        if (destination != null) {
            androidx.navigation.b parent = destination.r;
            if (parent != null && parent.s == com.eltara.k.customer.standalone.R.id.duplicateOrder) {
                fromDuplicateOrder = true;
            }
        }
        if (fromDuplicateOrder) {
            // In the duplicate flow, Close logs a cancel event and ends the view instead of
            // calling i().
            Analytics.logEvent(analytics, "duplicate_order_date_cancel", null,
                    null, null, null, 30);
            view.finish();
        } else {
            view.getNavController().i();
        }
    }

    @Override
    public void onBackClicked() {
        view.onBackPressed();
    }

    public final CreateOrderModel getViewModel() {
        // Casts the lazy value on each call; each presenter method reaches the model only through
        // this accessor, and the first call is what invokes the provider.
        return (CreateOrderModel) viewModelLazy.getValue();
    }

    @Override
    public void onClearDate() {
        getViewModel().getEditableState().l(view);
    }

    @Override
    public void setLoadingState(boolean isLoading) {
        getViewModel().setLoading(isLoading);
    }

    @Override
    public void onDoneClicked() {
        androidx.navigation.b destination = view.getNavController().e();
        boolean fromDuplicateOrder = false;
        if (destination != null) {
            androidx.navigation.b parent = destination.r;
            if (parent != null && parent.s == com.eltara.k.customer.standalone.R.id.duplicateOrder) {
                fromDuplicateOrder = true;
            }
        }
        if (fromDuplicateOrder) {
            // The event is logged only when a selected date, its range and a start date all exist;
            // the move to the summary happens either way.
            DateSelection selectedDate = (DateSelection) getViewModel().getSelectedDate().d();
            if (selectedDate != null) {
                CellPair dateRange = selectedDate.dateRange;
                if (null != dateRange) {
                    CalendarDate startDate = (CalendarDate) dateRange.first;
                    if (null != startDate) {
                        // Days from today until the selected date
                        DateUnit days = DateUnit.DAYS;
                        TemporalPoint today = CalendarDate.today();
                        Objects.requireNonNull(days);
                        long daysFromNow = today.until(startDate, days);
                        Analytics.logEvent(analytics, "duplicate_order_date_selected", null,
                                null, daysFromNow, null, 22);
                    }
                }
            }
            view.getNavController().g(
                    com.eltara.k.customer.standalone.R.id.action_calendarFragment_to_createOrderSummaryFragment,
                    null);
        } else {
            view.getNavController().i();
        }
    }

    @Override
    public void setTitleText(String text) {
        getViewModel().updateTitle(text);
    }

    @Override
    public void updateTitleForDestination() {
        // Sets the model's hint, not its title, and only when e()'s s is one of
        // CALENDAR_DESTINATIONS; a null e() result passes null to the lookup.
        List destinations = CALENDAR_DESTINATIONS;
        androidx.navigation.b destination = view.getNavController().e();
        if (CollectionUtils.contains(destinations, destination == null ? null : Integer.valueOf(destination.s))) {
            getViewModel().setHint(
                    strings.formatString(
                            com.eltara.k.customer.standalone.R.string.kMCapp_deliveryDate_appBar_title)
            );
        }
    }

    @Override
    public void updateNavigation() {
        // A step count above zero shows Back, and zero or less shows Close; an open calendar is
        // closed in both cases.
        if (view.getStepCount() > 0) {
            view.showBackButton();
        } else {
            view.showCloseButton();
        }
        if (view.isCalendarOpen()) {
            view.closeCalendar();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true when the view or a closable open calendar used the press; false leaves the
        // press to the caller.
        if (view.handleBackPressed()) {
            return true;
        }
        if (view.isCalendarOpen() && view.canCloseCalendar()) {
            view.closeCalendar();
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        view.resetViews();
        updateNavigation();
    }

    @Override
    public void setEditable(boolean editable) {
        // The view is updated first, then an observer tagged 1 is subscribed to the editable state
        // on every call.
        view.setEditable(editable);
        getViewModel().getEditableState().f(
                view, new DeliveryDateObserver(this, 1)
        );
    }

    @Override
    public void navigateToCalendar() {
        view.closeCalendar();
    }

    /**
     * Ids of the two calendar fragments that updateTitleForDestination checks.
     */
    public static final List<Integer> CALENDAR_DESTINATIONS = ListFactory.listOf(new Integer[]{
            com.eltara.k.customer.standalone.R.id.calendarFragment,
            com.eltara.k.customer.standalone.R.id.editSummaryCalendarFragment
    });
}
