package com.instabug.library;

import android.text.Editable;
import android.text.TextWatcher;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment;

import java.text.DecimalFormatSymbols;
import java.util.List;

/**
 * Passes the typed price to the view, skipping updates while the decimal part
 * ends in a zero or a decimal separator.
 */
public final class PriceTextWatcher implements TextWatcher {
    public final CreateOrderItemFragment fragment;

    public PriceTextWatcher(CreateOrderItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Presenter presenter = fragment.getPresenter();
        String obj = editable == null ? null : editable.toString();
        OrderItemPresenter orderItemPresenter = (OrderItemPresenter) presenter;

        char separator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
        List<Character> allowedDeletions = ListFactory.listOf(new Character[]{'0', separator});

        if (obj != null) {
            Character lastChar = StringUtils2.lastOrNull(obj);
            if (lastChar != null) {
                if (allowedDeletions.contains(lastChar) && StringUtils.contains(obj, separator, false, 2)){
                    return;
                }
                orderItemPresenter.getView().setPrice(ExtensionKt.parseDecimalOrZero(obj, '\u0000', '\u0000', 3));
                return;
            }
        }

        orderItemPresenter.getView().setPrice(null);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
