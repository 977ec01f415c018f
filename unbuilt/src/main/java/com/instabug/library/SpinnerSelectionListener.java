/*
 * Item-selected listener for a popup window that makes its drop-down list's selection visible
 * again whenever a real position is chosen.
 */
package com.instabug.library;

import android.view.View;
import android.widget.AdapterView;

public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final ListPopupWindow owner;

    public SpinnerSelectionListener(ListPopupWindow popupWindow) {
        this.owner = popupWindow;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        DropDownListView dropDownList;
        // -1 means no position, and the owner's list may be null; in either case nothing happens.
        if (i != -1 && (dropDownList = this.owner.mDropDownList) != null) {
            dropDownList.setListSelectionHidden(false);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
