/*
 * Expands a ListView so it shows every row without scrolling, by measuring each adapter item at
 * the list's current width and writing the summed height into its layout params.
 */
package com.instabug.library;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class c45 {
    // Sizes the list view to the total height of its items plus the dividers between them.
    public static void a(ListView listView) {
        ListAdapter listAdapter;
        // Returns without change when there is no list or no adapter.
        if (listView == null || (listAdapter = listView.getAdapter()) == null) {
            return;
        }
        int height = 0;
        // AT_MOST caps items at the list's current width, which is 0 before the list has been laid
        // out.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // A null convertView makes the adapter build a fresh view for every item.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(desiredWidth, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int dividerHeight = listView.getDividerHeight();
        // n items have n-1 dividers; three 40px rows with 2px dividers give 120 + 4 = 124, and max
        // keeps an empty adapter at 0.
        params.height = height + (dividerHeight * Math.max(0, listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }
}
