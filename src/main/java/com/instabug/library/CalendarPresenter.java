/*
 * Handles taps on calendar days: a tap on a selectable day becomes a date selection on a lazily
 * created model, and the calendar handler is told the selection finished 100 ms later. The
 * isSelectionPending flag lets one accepted tap through, and this class sets it back only when no
 * selection type is available. The model's current calendar value also answers whether a range is
 * selected, and observeModel subscribes a CalendarObserver to that value. Close requests go
 * straight to the calendar handler.
 */
package com.instabug.library;

import android.os.Handler;
import android.view.View;

import com.eltara.k.customer.calendar.CalendarFragment;
import com.eltara.k.customer.calendar.SelectionType;
import dagger.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CalendarPresenter implements in {

    public final jn view;
    public final Lazy<CalendarModel> lazyModel;
    public final Handler handler;
    public final CalendarHandler calendarHandler;
    public final SharedElementHelper sharedElementHelper;
    /**
     * lazyModel.get() is first called on the first getModel() call, and later calls return that
     * same model.
     */
    public final kotlin.Lazy modelLazy;

    /**
     * Starts true and is cleared before a selection, so later taps on any day are ignored.
     */
    public boolean isSelectionPending;

    public CalendarPresenter(jn view, Lazy<CalendarModel> lazyModel, final Handler handler, CalendarHandler calendarHandler, SharedElementHelper sharedElementHelper) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(lazyModel, "lazyModel");
        Intrinsics.checkNotNullParameter(calendarHandler, "calendarHandler");
        this.view = view;
        this.lazyModel = lazyModel;
        this.handler = handler;
        this.calendarHandler = calendarHandler;
        this.sharedElementHelper = sharedElementHelper;

        final class ModelSupplier extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return (CalendarModel) CalendarPresenter.this.lazyModel.get();
            }

            public ModelSupplier() {
                super(0);
            }
        }
        this.modelLazy = LazyKt.lazy(new ModelSupplier());

        this.isSelectionPending = true;
    }

    public final CalendarModel getModel() {
        return (CalendarModel) modelLazy.getValue();
    }

    @Override
    public void onItemSelected(SizedMatchable matchable, View... sharedTransitionViews) {
        Intrinsics.checkNotNullParameter(matchable, "item");
        Intrinsics.checkNotNullParameter(sharedTransitionViews, "sharedTransitionViews");
        final CalendarDayItem item;
        // Items of any other type return at once and leave the flag untouched.
        if (!(matchable instanceof CalendarDayItem)) {
            return;
        }

        item = (CalendarDayItem) matchable;
        if (item.selectable && isSelectionPending) {
            isSelectionPending = false;
            SelectionType type;
            // A missing calendar value or a missing configuration both leave type null.
            AppCalendar calendar = (AppCalendar) getModel().getCalendar().getValue();
            if (calendar != null) {
                CalendarConfiguration config = calendar.calendarConfiguration;
                if (config != null) {
                    type = config.selectionType;
                } else {
                    type = null;
                }
            } else {
                type = null;
            }

            // Without a loaded calendar config there is no selection type; the tap is dropped and
            // the flag is reopened for a later tap.
            if (type == null) {
                isSelectionPending = true;
                return;
            }

            getModel().selectDate(item.date, type);

            // onSelectionFinished runs on the handler's thread 100 ms after selectDate returns.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    calendarHandler.onSelectionFinished();
                }
            }, 100);
        }
    }

    @Override
    public void observeModel() {
        // The view must be a CalendarFragment or this cast throws; the observation is tied to the
        // lifecycle owner the fragment returns.
        getModel().getCalendar().observe(((CalendarFragment) view).getViewLifecycleOwnerOrThrow(), new CalendarObserver(this));
    }

    @Override
    public void onClose() {
        calendarHandler.onCloseRequested();
    }

    @Override
    public boolean hasSelectedRange() {
        AppCalendar calendar = (AppCalendar) getModel().getCalendar().getValue();
        // False until both the calendar and its configuration are present.
        if (calendar != null && calendar.calendarConfiguration != null) {
            return calendar.calendarConfiguration.rangeSelected;
        }

        return false;
    }
}
