/*
 * Edit text that paints a suffix string after the typed text on each draw, using its own
 * TextPaint, which is set to the view's typeface and size once inflation finishes. The suffix and
 * a minimum x position come from styled attributes, and setSuffix swaps the suffix and redraws.
 */
package com.eltara.k.common.app.ui.layouts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextPaint;
import android.util.AttributeSet;

import kotlin.jvm.internal.Intrinsics;
import com.eltara.k.customer.standalone.R;
import androidx.appcompat.widget.AppCompatEditText;

import java.util.LinkedHashMap;

/**
 * Allows adding a suffix to the end of the entered text
 */
public final class EditTextWithSuffix extends AppCompatEditText {

	public TextPaint textPaint = new TextPaint();
	public String suffix = "";
	public float suffixX;

	public EditTextWithSuffix(Context context, AttributeSet set) {
		super(context, set);
		Intrinsics.checkNotNullParameter(context, "context");
		new LinkedHashMap<>();
		TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, R.styleable.EditTextWithSuffix, 0, 0);
		Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr…ffix,\n\t\t\tdefStyleAttr, 0)");
		// Index 0 is the suffix and index 1 the minimum x in pixels; missing attributes give an
		// empty suffix and 0.
		String string = obtainStyledAttributes.getString(0);
		this.suffix = string == null ? "" : string;
		this.suffixX = obtainStyledAttributes.getDimension(1, 0.0f);
		obtainStyledAttributes.recycle();
	}

	private final int getTextColor() {
		CharSequence text = getText();
		// Uses the hint color while the field is empty and the typed-text color otherwise.
		return (text == null || text.length() == 0) ? getCurrentHintTextColor() : getCurrentTextColor();
	}

	@Override
	public void onDraw(Canvas canvas) {
		Intrinsics.checkNotNullParameter(canvas, "c");
		super.onDraw(canvas);
		this.textPaint.setColor(getTextColor());
		Editable text = getText();
		String enteredText = text == null ? "" : text.toString();
		int measureText = ((int) this.textPaint.measureText(enteredText)) + getPaddingLeft();
		String suffix = this.suffix;
		// x is the larger of the typed-text width plus left padding and suffixX: text 120 px wide,
		// padding 16 and suffixX 100 give 136, while empty text gives max(16, 100) = 100.
		canvas.drawText(suffix != null ? suffix : "", (float) Math.max(measureText, this.suffixX), (float) getBaseline(), this.textPaint);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// Without these settings the paint keeps its defaults, and the suffix would be measured
		// and drawn at a different size from the text.
		this.textPaint.setTypeface(getTypeface());
		this.textPaint.setTextSize(getTextSize());
		this.textPaint.setTextAlign(Paint.Align.LEFT);
	}

	/**
	 * Sets suffix string
	 */
	public final void setSuffix(String suffix) {
		// null is accepted; onDraw then draws an empty string.
		this.suffix = suffix;
		invalidate();
	}

}
