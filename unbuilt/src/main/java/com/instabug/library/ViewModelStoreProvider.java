/*
 * Function0 that, when invoked, reads the lazily held back stack entry and returns that entry's
 * view model store.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
	public final LazyJobSiteHolder backStackEntry;

	public ViewModelStoreProvider(LazyJobSiteHolder backStackEntry, PropertyDescriptor property) {
		super(0);
		this.backStackEntry = backStackEntry;
	}

	@Override
	public Object invoke() {
		// The holder's value is resolved each time invoke runs, not at construction.
		BackStackEntry entry = (BackStackEntry) backStackEntry.getValue();
		return entry.getViewModelStore();
	}
}
