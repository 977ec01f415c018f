/*
 * Text watcher that, after each edit, passes the search field's full text to the presenter's
 * model, but only while that field has focus.
 */
package com.instabug.library;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment;
import kotlin.reflect.KProperty;

public final class OrderItemTextWatcher implements TextWatcher {
    public final CreateOrderItemFragment fragment;

    public OrderItemTextWatcher(CreateOrderItemFragment createOrderItemFragment) {
        this.fragment = createOrderItemFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        CreateOrderItemFragment createOrderItemFragment = this.fragment;
        KProperty[] properties = CreateOrderItemFragment.propertyReferences;
        EditText editText = createOrderItemFragment.getBinding().searchInput;
        // Edits made while the field lacks focus, such as text set from code, are not forwarded.
        // The presenter must be an OrderItemPresenterImpl, or the cast throws.
        if (editText.hasFocus()) {
            ((OrderItemPresenterImpl) this.fragment.getPresenter()).getModel().onSearchTextChanged(editText.getText().toString());
        }
    }
}
