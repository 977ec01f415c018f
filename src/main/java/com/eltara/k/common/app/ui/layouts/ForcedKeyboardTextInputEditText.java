/*
 * Text input that consumes the release of the Back key before the input method receives it and
 * sends every other key event through normal dispatch.
 */
package com.eltara.k.common.app.ui.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.google.android.material.textfield.TextInputEditText;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class ForcedKeyboardTextInputEditText extends TextInputEditText {

	public ForcedKeyboardTextInputEditText(Context context, AttributeSet set) {
		super(context, set);
		Intrinsics.checkNotNullParameter(context, "context");
		new LinkedHashMap<>();
	}

	@Override
	public boolean onKeyPreIme(int i, KeyEvent keyEvent) {
		Intrinsics.checkNotNullParameter(keyEvent, "event");
		// 4 is KEYCODE_BACK and 1 is ACTION_UP; the Back press itself still goes to
		// dispatchKeyEvent.
		if (keyEvent.getKeyCode() == 4) {
			if (keyEvent.getAction() == 1) {
				return true;
			}
		}
		return dispatchKeyEvent(keyEvent);
	}
}
