/*
 * Material text input that records each TextWatcher added after construction in a list that is
 * replaced on every add, while still registering the watcher with the view.
 */
package com.eltara.k.common.app.ui.layouts;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.LinkedHashMap;
import java.util.List;

public final class RSMTextInputEditText extends TextInputEditText {

	public List<? extends TextWatcher> textWatchers;

	public RSMTextInputEditText(Context context, AttributeSet set) {
		super(context, set);
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(set, "attrs");
		new LinkedHashMap<>();
		// The superclass constructor's own watcher is not recorded, so removing the recorded ones keeps it.
		this.textWatchers = EmptyList.INSTANCE;
	}

	@Override
	public void addTextChangedListener(TextWatcher watcher) {
		Intrinsics.checkNotNullParameter(watcher, "watcher");
		// Treating the null list seen during the superclass constructor as empty lets that early
		// call go through.
		if (this.textWatchers == null) {
			this.textWatchers = EmptyList.INSTANCE;
		}
		this.textWatchers = CollectionsKt.plus(this.textWatchers, watcher);
		super.addTextChangedListener(watcher);
	}

}
