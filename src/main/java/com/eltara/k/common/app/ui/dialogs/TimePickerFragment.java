/*
 * Time picker dialog whose minute column moves in five-minute steps: the picker holds a minute
 * index from 0 to 11, and this class converts to and from real minutes. A starting time comes from
 * setTimeProvider, which also writes the key_hour and key_minute arguments, or from setTime.
 * setupContent applies the stored values while the base class builds the view, and onViewCreated
 * then applies the arguments. Continue passes the hour and five times the index to
 * timeSetListener, then dismisses.
 */
package com.eltara.k.common.app.ui.dialogs;

import android.app.TimePickerDialog;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.NumberPicker;

import butterknife.BindView;

import butterknife.internal.DebouncingOnClickListener;
import com.instabug.library.Logger;
import com.instabug.library.k24;
import com.eltara.k.common.app.ui.layouts.RSMTimePicker;
import com.eltara.k.customer.standalone.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerFragment extends BasePickerFragment {

    @BindView(R.id.timePicker)
    public RSMTimePicker timePicker;

    public TimePickerFragment() {
        contentLayoutRes = R.layout.dialog_time_picker;
    }

    /**
     * Captured when the fragment is constructed, so setTimeProvider falls back to the construction
     * time, not the time of the call.
     */
    public final Calendar calendar = Calendar.getInstance();

    public int[] selectedTime = {0, 0};

    public k24 timeProvider;

    public TimePickerDialog.OnTimeSetListener timeSetListener;

    @Override
    public void setupButtons() {
        super.setupButtons();
        continueButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (timeSetListener != null) {
                    Integer hour;
                    Integer minute;
                    if (Build.VERSION.SDK_INT >= 23) {
                        hour = timePicker.getHour();
                        // Converts the index back to minutes, so index 3 gives 15. API 23 and up
                        // use getHour and getMinute; older versions use the getCurrent methods.
                        minute = timePicker.getMinute() * 5;
                    } else {
                        hour = timePicker.getCurrentHour();
                        minute = timePicker.getCurrentMinute() * 5;
                    }
                    timeSetListener.onTimeSet(timePicker, hour, minute);
                }
                TimePickerFragment.this.dismiss();
            }
        });
    }


    @Override
    public void setupContent() {
        try {
            // Finds the minute NumberPicker by the platform's internal id. If the lookup or cast
            // fails, the exception is logged and setup continues with the picker's default range.
            NumberPicker minutePicker = (NumberPicker)timePicker.findViewById(Resources.getSystem().getIdentifier("minute", "id", "android"));
            final int minumMinutes = 0;
            final int maxMinutes = 11;
            minutePicker.setMinValue(minumMinutes);
            minutePicker.setMaxValue(maxMinutes);

            List<String> displayedValues = new ArrayList<>();
            for(int i=0; i<60; i+=5){
                // Builds twelve labels, 00 to 55, one for each index from 0 to 11.
                displayedValues.add(String.format("%02d",i));
            }
            minutePicker.setDisplayedValues(displayedValues.toArray(new String[displayedValues.size()]));
        } catch (Exception e) {
            Logger.errorWithThrowable("UI", e);
        }

        titleContainersContainer.removeView(titleContainer);
        buttonsHolder.requestLayout();

        if (selectedTime[0] != 0 || selectedTime[1] != 0) {
            setTime(selectedTime[0], selectedTime[1]);
        }
        // When timeProvider is set, its values override selectedTime.
        final Integer hour = timeProvider != null ? timeProvider.b() : null;
        if (hour != null) {
            if (Build.VERSION.SDK_INT >= 23) {
                timePicker.setHour(hour);
            } else {
                timePicker.setCurrentHour(hour);
            }
        }
        Integer minuteIndex = timeProvider != null ? timeProvider.a() : null;
        if (minuteIndex != null) {
            // Rounds the b()-derived minute up to a whole step: 37 gives (37+4)/5 = 8, shown as
            // 40, while 35 gives 39/5 = 7.
            minuteIndex = (minuteIndex + 4)/5;
        }
        if (minuteIndex != null) {
            if (Build.VERSION.SDK_INT >= 23) {
                timePicker.setMinute(minuteIndex);
            } else {
                timePicker.setCurrentMinute(minuteIndex);
            }
        }
    }

    /**
     * value must be non-null. A null b() or a() falls back to the calendar hour or minute. The
     * pair is stored as arguments, replacing any earlier ones, for onViewCreated to apply.
     */
    public void setTimeProvider(k24 value) {
        timeProvider = value;
        final int hour = value.b() != null ? value.b() : calendar.get(Calendar.HOUR_OF_DAY);
        final int minute = value.a() != null ? value.a() : calendar.get(Calendar.MINUTE);

        final Bundle args = new Bundle();
        args.putInt(KEY_HOUR, hour);args.putInt(KEY_MINUTE, minute);
        setArguments(args);
    }

    /**
     * Sets the currently selected time.
     *
     * @param hour   the hour that should be selected (0-23)
     * @param minute the minute that should be selected (0-59)
     */
    public void setTime(int hour, int minute) {
        selectedTime = new int[]{hour, minute};
        if (viewCreated) {
            if (Build.VERSION.SDK_INT >= 23) {
                timePicker.setHour(selectedTime[0]);
                // Rounds down to a step, so 37 gives index 7, shown as 35.
                timePicker.setMinute(selectedTime[1] / 5);
            } else {
                timePicker.setCurrentHour(selectedTime[0]);
                timePicker.setCurrentMinute(selectedTime[1] / 5);
            }
            // The 24-hour mode follows the device setting each time a time is applied to a created
            // view.
            timePicker.setIs24HourView(DateFormat.is24HourFormat(getActivity()));
        }
    }

    private static final String KEY_HOUR = "key_hour";
    private static final String KEY_MINUTE = "key_minute";


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(KEY_HOUR)) {
            // Runs after super.onViewCreated, so these arguments win over what setupContent
            // applied. A minute of 37 ends at index 7 (35), not 8.
            setTime(arguments.getInt(KEY_HOUR), arguments.getInt(KEY_MINUTE));
        }
    }
}
