/*
 * Time picker built on a context themed with the number picker text style; once inflation
 * finishes, each direct child is handed to an xu5 styler.
 */
package com.eltara.k.common.app.ui.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.TimePicker;

import com.instabug.library.xu5;
import com.eltara.k.customer.standalone.R;

public class RSMTimePicker extends TimePicker {

    public RSMTimePicker(Context context, AttributeSet set){
        // Wrapping the context lets the views the picker inflates for itself resolve attributes
        // from this style.
        super(new ContextThemeWrapper(context, R.style.NumberPickerTextColorStyle), set);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        xu5 childStyler = new xu5(14);
        for(int i = 0; i < this.getChildCount(); ++i) {
            childStyler.l(this.getChildAt(i));
        }
    }
}
