package com.eltara.k.common.app.ui.layouts;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.instabug.library.cu0;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.p9;
import com.instabug.library.uu;

import java.util.LinkedHashMap;
import java.util.List;

public final class RSMAppCompatEditText extends p9 {

	/**
	 * The list of added watchers is kept in the order they were added.
	 */
	public List<? extends TextWatcher> textWatchers;

	public RSMAppCompatEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(attrs, "attrs");
		new LinkedHashMap<>();
		this.textWatchers = cu0.q;
	}

	@Override
	public void addTextChangedListener(TextWatcher watcher) {
		Intrinsics.checkNotNullParameter(watcher, "watcher");
		// The list is replaced on each add, not changed in place.
		this.textWatchers = uu.G0(this.textWatchers, watcher);
		super.addTextChangedListener(watcher);
	}
}
