/*
 * Calendar presenter for the orders archive. An archive click logs an analytics event and asks the
 * orders view for the visible order's date. The callback then resets the calendar presenter's
 * selection to that single day and opens the calendar under the archive title. All other behaviour
 * comes from BaseCalendarPresenter, which receives the same dependencies.
 */
package com.instabug.library;

import com.eltara.k.customer.calendar.SelectionType;
import com.eltara.k.customer.orders.ui.OrdersFragment;
import com.eltara.k.customer.standalone.R;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArchiveCalendarPresenter extends BaseCalendarPresenter {
    public CalendarPresenter presenter;
    public final Analytics analytics;
    public final OrdersView view;
    public final int titleRes;

    /**
     * One-argument callback, hence super(1), that receives the date handed back by
     * findVisibleOrder.
     */
    private final class ArchiveDayCallback extends Lambda implements SuspendFunction1 {

        ArchiveDayCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object date) {
            MeasureUnit visibleOrderDate = (MeasureUnit) date;
            // A null date falls back to MeasureUnit.now() before the selection is set.
            if (visibleOrderDate == null) {
                visibleOrderDate = MeasureUnit.now();
            }
            ArchiveCalendarPresenter.this.presenter.clearSelection();
            ArchiveCalendarPresenter.this.presenter.setSelection(visibleOrderDate, SelectionType.SINGLE_DAY);
            ((OrdersFragment) ArchiveCalendarPresenter.this.view).openCalendar(R.string.MCapp_archiveDeliveryDays_appBar_title);
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onArchiveClick() {
        // The archive_calendar event is recorded before the visible order is looked up.
        Analytics.trackEvent$default(this.analytics, "archive_calendar", null, null, null, null, 30);
        ((OrdersFragment) this.view).findVisibleOrder(new ArchiveDayCallback());
    }

    @Override
    public int getTitleRes() {
        return this.titleRes;
    }

    /**
     * Passes every dependency to BaseCalendarPresenter but also keeps presenter, view and
     * analytics for the click handling; the title resource is fixed whatever the arguments are.
     */
    public ArchiveCalendarPresenter(CalendarPresenter presenter, OrdersView view, Analytics analytics, UserRepository userRepository, NetworkStateHelper networkStateHelper, StringResolver stringResolver, ZoneId zoneId, BatteryDependencies batteryDependencies, InstabugWrapper instabugWrapper) {
        super(view, presenter, userRepository, networkStateHelper, stringResolver, zoneId, batteryDependencies, instabugWrapper, analytics);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(networkStateHelper, "networkStateHelper");
        Intrinsics.checkNotNullParameter(stringResolver, "strings");
        Intrinsics.checkNotNullParameter(instabugWrapper, "instabugWrapper");
        this.presenter = presenter;
        this.view = view;
        this.analytics = analytics;
        this.titleRes = R.string.kMCapp_visibleJobsites_textLink_checkOrderSection;
    }
}
