/*
 * Click handler for the dropdown's popup list. It works out the clicked item, writes it into the
 * dropdown's text, passes the click on to the dropdown's own item-click listener if one is set,
 * and then dismisses the popup.
 */
package com.instabug.library;

import android.view.View;
import android.widget.AdapterView;

public class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    public final DropdownTextView spinner;

    public SpinnerItemClickListener(DropdownTextView spinner) {
        this.spinner = spinner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DropdownTextView popupWrapper = spinner;
        Object o;
        // A negative position falls back to the popup list's current selection, or to null when
        // the popup is not showing.
        if (position < 0) {
            ListPopup wrappedPopup = spinner.popup;
            o = !wrappedPopup.isShowing() ? null : wrappedPopup.listView.getSelectedItem();
        } else {
            o = popupWrapper.getAdapter().getItem(position);
        }
        DropdownTextView.updateText(spinner, o);
        AdapterView.OnItemClickListener listener = spinner.getOnItemClickListener();
        if (listener != null) {
            // When the view or position is missing, all three listener arguments are rebuilt from
            // the popup's selection. A hidden popup gives null, -1 and Long.MIN_VALUE.
            if (view == null || position < 0) {
                ListPopup wrappedPopup = spinner.popup;
                view = wrappedPopup.isShowing() ? wrappedPopup.listView.getSelectedView() : null;
                ListPopup wrappedPopup2 = spinner.popup;
                position = !wrappedPopup2.isShowing() ? -1 : wrappedPopup2.listView.getSelectedItemPosition();
                ListPopup wrappedPopup3 = spinner.popup;
                id = !wrappedPopup3.isShowing() ? Long.MIN_VALUE : wrappedPopup3.listView.getSelectedItemId();
            }
            listener.onItemClick(spinner.popup.listView, view, position, id);
        }
        // The popup is dismissed whether or not a listener was set.
        spinner.popup.dismiss();
    }
}
