/*
 * Date picker dialog whose content is dialog_date_picker, holding an RSMDatePicker and no title
 * row. The starting date comes from the key_year, key_month and key_day arguments. onViewCreated
 * reads them only after the base class has run setupContent and setupButtons. selectedDate keeps
 * the last loaded values on the fragment.
 */
package com.eltara.k.common.app.ui.dialogs;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import butterknife.internal.DebouncingOnClickListener;
import com.eltara.k.common.app.ui.layouts.RSMDatePicker;
import com.eltara.k.customer.standalone.R;

import java.util.Calendar;

public class DatePickerFragment extends BasePickerFragment {

    public static final int DEFAULT_VALUE = 0;

    private static final String KEY_YEAR = "key_year";
    private static final String KEY_MONTH = "key_month";
    private static final String KEY_DAY = "key_day";

    @BindView(R.id.date)
    public RSMDatePicker date;

    public DatePickerFragment() {
        Calendar.getInstance();
        contentLayoutRes = R.layout.dialog_date_picker;
    }

    /**
     * Three zeros mean no date has been loaded, so setupContent skips updateDate.
     */
    public int[] selectedDate = {DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE}; // year, month, day

    @Override
    public void setupButtons() {
        super.setupButtons();
        // Replaces the base continue handler, so continue here only dismisses the dialog and calls
        // no listener.
        continueButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                DatePickerFragment.this.dismiss();
            }
        });
    }

    @Override
    public void setupContent() {
        titleContainersContainer.removeView(titleContainer);
        buttonsHolder.requestLayout();

        if (selectedDate[0] != DEFAULT_VALUE || selectedDate[1] != DEFAULT_VALUE || selectedDate[2] != DEFAULT_VALUE) {
            date.updateDate(selectedDate[0], selectedDate[1], selectedDate[2]);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(KEY_YEAR)) {
            selectedDate = new int[]{
                    arguments.getInt(KEY_YEAR), arguments.getInt(KEY_MONTH), arguments.getInt(KEY_DAY)
            };
            // On the first pass viewCreated is already true here, because super.onViewCreated sets
            // it, so the arguments reach the picker through init.
            if (viewCreated) {
                date.init(selectedDate[0], selectedDate[1], selectedDate[2], null);
            }
        }
    }
}
