/*
 * Edit text that keeps its own list of the TextWatchers added after construction, in the order
 * added, and also registers each one with the view.
 */
package com.eltara.k.common.app.ui.layouts;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.AppCompatEditText;
import kotlin.collections.CollectionsKt;

import java.util.LinkedHashMap;
import java.util.List;

public final class RSMAppCompatEditText extends AppCompatEditText {

	public List<? extends TextWatcher> textWatchers;

	public RSMAppCompatEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(attrs, "attrs");
		new LinkedHashMap<>();
		this.textWatchers = EmptyList.INSTANCE;
	}

	@Override
	public void addTextChangedListener(TextWatcher watcher) {
		Intrinsics.checkNotNullParameter(watcher, "watcher");
		// The list is null only while the superclass constructor runs, before the field is
		// assigned; a watcher added then is dropped when the constructor sets the list to empty. A
		// watcher added twice appears twice.
		this.textWatchers = this.textWatchers == null ? CollectionsKt.listOf(watcher) : CollectionsKt.plus(this.textWatchers, watcher);
		super.addTextChangedListener(watcher);
	}
}
