package com.instabug.library;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Looks up the back stack entry of the given navigation graph id from the fragment's navigation controller.
 */
public final class FragmentBackStackEntryLazy extends Lambda implements Function0 {

	public final int navGraphId;
	public final Fragment fragment;

	/**
	 * Stores arguments only; the lookup runs each time invoke is called.
	 */
	public FragmentBackStackEntryLazy(Fragment fragment, int navGraphId) {
		super(0);
		this.navGraphId = navGraphId;
		this.fragment = fragment;
	}

	@Override
	public Object invoke() {
		// Resolves the navigation controller at call time, so the fragment must already be
		// attached.
		return NavHostFragment.findNavController(fragment).getBackStackEntry(navGraphId);
	}
}
