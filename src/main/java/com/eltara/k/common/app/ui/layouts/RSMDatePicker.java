/*
 * Date picker whose context is wrapped in a number picker text style theme, and whose direct
 * children are each passed to an xu5 styler once inflation finishes.
 */
package com.eltara.k.common.app.ui.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.DatePicker;

import com.instabug.library.xu5;
import com.eltara.k.customer.standalone.R;

public class RSMDatePicker extends DatePicker {

	public RSMDatePicker(Context context, AttributeSet set) {
		super(new ContextThemeWrapper(context, R.style.NumberPickerTextColorStyle), set);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		xu5 childStyler = new xu5(14);
		for (int i = 0; i < getChildCount(); i++) {
			childStyler.l(getChildAt(i));
		}
	}

}
