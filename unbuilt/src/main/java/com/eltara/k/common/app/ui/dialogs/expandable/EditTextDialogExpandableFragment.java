/*
 * Dialog fragment for text entry whose view is filled from a presenter, which must be an ft0 whose
 * field a refers to a fragment of this class. onCreate applies the dialog theme and gives the
 * presenter the injected input helper. onViewCreated then reads the presenter's fields to set the
 * hint, initial text, cursor, optional icon and click handlers, and, when g is set, a character
 * counter and length filter. Child views are fetched through a cache that fills on first lookup
 * and is emptied when the view is destroyed.
 */
package com.eltara.k.common.app.ui.dialogs.expandable;

import android.animation.LayoutTransition;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.b;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.instabug.library.at0;
import com.instabug.library.bh2;
import com.instabug.library.bt0;
import com.instabug.library.by0;
import com.instabug.library.ct0;
import com.instabug.library.di4;
import com.instabug.library.ft0;
import com.instabug.library.g6;
import kotlin.jvm.internal.Intrinsics;
import dagger.Lazy;
import com.instabug.library.ws0;
import com.instabug.library.xs0;
import com.instabug.library.ys0;
import com.instabug.library.zs0;
import com.instabug.library.zx3;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.dialogs.InputDialogFragment;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Text input dialog whose layout expands with its content
 */
public final class EditTextDialogExpandableFragment extends InputDialogFragment implements xs0 {

	public static final Companion Companion = new Companion();

	public ws0 presenter;
	public Lazy<g6> alertDialogBuilderWrapper;
	public bh2 inputHelper;

	/**
	 * Cache for _$_findCachedViewById, keyed by view id, holding only views that were found.
	 */
	public Map<Integer, View> viewCache2 = new LinkedHashMap<>();

	/**
	 * Asks whether the entered comment should be kept or discarded
	 *
	 * @param titleResId title resource id to show
	 */
	public void showDiscardDialog(int titleResId) {
		// Returns without showing anything while the fragment is detached from an activity; the
		// keep and discard buttons get ys0 listeners on this fragment tagged 0 and 1.
		FragmentActivity activity = getActivity();
		if (activity == null) {
			return;
		}

		Lazy<g6> lazy = alertDialogBuilderWrapper;
		if (lazy == null) {
			Intrinsics.throwUninitializedPropertyAccessException("alertDialogBuilderWrapper");
			throw null;
		}
		Object wrapperObject = lazy.get();
		Intrinsics.checkNotNullExpressionValue(wrapperObject, "alertDialogBuilderWrapper.get()");
		g6 componentWrapper = (g6) wrapperObject;
		b.a builder = new b.a(activity, 0);
		AlertController.b params = builder.a;
		params.k = false;
		params.f = params.a.getText(titleResId);
		builder.c(R.string.kMapp_discardCommentDialog_button_keepComment, new ys0(this, 0));
		builder.d(R.string.kMapp_discardCommentDialog_button_discardComment, new ys0(this, 1));
		builder.f();
	}

	/**
	 * Returns the presenter, failing if it was not set
	 */
	public final ws0 getPresenter() {
		// Throws through Kotlin's uninitialized-property check if no presenter was set before the
		// first call, including the one in onCreate.
		ws0 ws = presenter;
		if (ws == null) {
			Intrinsics.throwUninitializedPropertyAccessException("presenter");
			throw null;
		}
		return ws;
	}

	/**
	 * Adjusts the dialog window for the soft keyboard
	 */
	public void showKeyboard() {
		// Returns quietly if the dialog, its window or the input view is missing; 16 is
		// SOFT_INPUT_ADJUST_RESIZE, so the window resizes for the keyboard.
		Dialog dialog = mDialog;
		if (dialog != null) {
			Window window = dialog.getWindow();
			if (window != null) {
				window.setSoftInputMode(16);
				EditText editText = (EditText) _$_findCachedViewById(R.id.textInput);
				if (editText != null) {
					// Posting makes at0 run later on the UI thread, not within this call.
					editText.post(new at0(this, 0));
				}
			}
		}
	}

	/**
	 * Applies the dialog theme and hands the input helper to the presenter
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 0 is STYLE_NORMAL, so only the theme changes.
		setStyle(0, R.style.edittext_dialog_theme);
		ws0 ws = getPresenter();
		// inputHelper is passed on even if it is null, and a presenter that is not an ft0 makes
		// the cast throw.
		bh2 bh = inputHelper;
		((ft0) ws).i = bh;
	}

	/**
	 * Inflates the expandable edit text layout
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// The dialog may not exist yet here, which is why showKeyboard sets the soft input mode
		// again.
		Dialog dialog = mDialog;
		if (dialog != null) {
			Window window = dialog.getWindow();
			if (window != null) {
				window.setSoftInputMode(16);
			}
		}
		View inflate = inflater.inflate(R.layout.fragment_dialog_edit_text_expandable, container, false);
		if (inflate != null) {
			// zs0 receives the root view and this fragment and is called on global layout passes
			// of the root.
			inflate.getViewTreeObserver().addOnGlobalLayoutListener(new zs0(inflate, this));
		}
		return inflate;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cleared after the base class, so views from the destroyed hierarchy are not returned
		// once a new view exists.
		this.viewCache2.clear();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		ViewGroup backgroundLayout = (ConstraintLayout) _$_findCachedViewById(R.id.backgroundLayout);
		if (backgroundLayout != null) {
			LayoutTransition layoutTransition = backgroundLayout.getLayoutTransition();
			if (layoutTransition != null) {
				// 4 is LayoutTransition.CHANGING, so children of the background layout animate
				// layout changes not caused by adding or removing views.
				layoutTransition.enableTransitionType(4);
			}
		}
		ft0 presenterImpl = (ft0) getPresenter();
		Integer hintResId = presenterImpl.d;
		// Field d sets a hint only when it is non-null and not 0, using the string b.a returns for
		// it; the casts below throw if a is not this class.
		if (hintResId != null && hintResId.intValue() != 0) {
			xs0 hintView = presenterImpl.a;
			String hint = presenterImpl.b.a(presenterImpl.d);
			EditTextDialogExpandableFragment hintFragment = (EditTextDialogExpandableFragment) hintView;
			Objects.requireNonNull(hintFragment);
			Intrinsics.checkNotNullParameter(hint, "hint");
			EditText hintInput = (EditText) hintFragment._$_findCachedViewById(R.id.textInput);
			if (hintInput != null) {
				hintInput.setHint(hint);
			}
		}
		xs0 textView = presenterImpl.a;
		String text = presenterImpl.c;
		EditTextDialogExpandableFragment textFragment = (EditTextDialogExpandableFragment) textView;
		Objects.requireNonNull(textFragment);
		Intrinsics.checkNotNullParameter(text, "text");
		EditText textInput = (EditText) textFragment._$_findCachedViewById(R.id.textInput);
		if (textInput != null) {
			textInput.setText(text);
		}
		xs0 selectionView = presenterImpl.a;
		// Puts the cursor at the end of the initial text: for "abc" the selection is at 3.
		int length = presenterImpl.c.length();
		EditText selectionInput = (EditText) ((EditTextDialogExpandableFragment) selectionView)._$_findCachedViewById(R.id.textInput);
		if (selectionInput != null) {
			selectionInput.setSelection(length);
		}
		Integer iconResId = presenterImpl.e;
		// With e null or 0 the icon is left as the layout defines it; otherwise it gets that image
		// and is made visible.
		if (iconResId != null && iconResId.intValue() != 0) {
			xs0 iconOwner = presenterImpl.a;
			int icon = presenterImpl.e;
			ImageView iconView = (ImageView) ((EditTextDialogExpandableFragment) iconOwner)
					._$_findCachedViewById(com.instabug.all.R.id.icon);
			if (iconView != null) {
				iconView.setImageResource(icon);
			}
			View shownIconView = (ImageView) ((EditTextDialogExpandableFragment) presenterImpl.a)
					._$_findCachedViewById(com.instabug.all.R.id.icon);
			if (shownIconView != null) {
				shownIconView.setVisibility(0);
			}
		}
		// bt0, by0 and di4 receive the fragment held by field a, which need not be this instance.
		EditTextDialogExpandableFragment fragment = (EditTextDialogExpandableFragment) presenterImpl.a;
		ImageButton imageButton = (ImageButton) fragment._$_findCachedViewById(R.id.sendButton);
		if (imageButton != null) {
			ExtensionKt.setOnClick(imageButton, new bt0(fragment));
		}
		EditText editText = (EditText) fragment._$_findCachedViewById(R.id.textInput);
		if (editText != null) {
			editText.setOnEditorActionListener(new by0(fragment));
		}
		View halfTransparentView = fragment._$_findCachedViewById(R.id.halfTransparentView);
		if (halfTransparentView != null) {
			halfTransparentView.setOnClickListener(new di4(fragment));
		}
		((EditTextDialogExpandableFragment) presenterImpl.a).showKeyboard();
		// With g null the counter and length limit are skipped; the keyboard call above runs in
		// every case.
		if (presenterImpl.g == null) {
			return;
		}

		EditTextDialogExpandableFragment counterFragment = (EditTextDialogExpandableFragment) presenterImpl.a;
		TextView editText2 = (EditText) counterFragment._$_findCachedViewById(R.id.textInput);
		if (editText2 != null) {
			// Added after the initial setText, so ct0 does not see the starting text; the counter
			// is set directly just below, from what presenter method a returns for c.
			editText2.addTextChangedListener(new ct0(counterFragment));
		}
		xs0 counterView = presenterImpl.a;
		String visibleText = presenterImpl.a(presenterImpl.c);
		TextView characterCounter = (TextView) ((EditTextDialogExpandableFragment) counterView)
				._$_findCachedViewById(R.id.characterCounter);
		if (characterCounter != null) {
			zx3.e(characterCounter, visibleText);
		}
		xs0 filterView = presenterImpl.a;
		// setFilters replaces any filters from the layout, and the limit applies to later edits,
		// not to the text already set.
		InputFilter[] inputFilterArr = {new InputFilter.LengthFilter(presenterImpl.g)};
		EditTextDialogExpandableFragment filterFragment = (EditTextDialogExpandableFragment) filterView;
		Objects.requireNonNull(filterFragment);
		Intrinsics.checkNotNullParameter(inputFilterArr, "inputFilters");
		EditText editText3 = (EditText) filterFragment._$_findCachedViewById(R.id.textInput);
		if (editText3 != null) {
			editText3.setFilters(inputFilterArr);
		}
	}

	@Override
	public void _$_clearFindViewByIdCache() {
		// Empties the same cache that onDestroyView clears, forcing fresh lookups.
		this.viewCache2.clear();
	}

	/**
	 * Searches the fragment's root only on a cache miss. Misses are not cached, so a view that
	 * appears later is still found. Before onCreateView or after onDestroyView, getView is null
	 * and this returns null.
	 */
	public View _$_findCachedViewById(int i) {
		Map<Integer, View> map = this.viewCache2;
		View cached = map.get(Integer.valueOf(i));
		if (cached == null) {
			View view = getView();
			if (view == null) {
				cached = null;
			} else {
				cached = view.findViewById(i);
			}
			if (cached != null) {
				map.put(Integer.valueOf(i), cached);
			}
		}
		return cached;
	}

	public static final class Companion {
		public Companion() {
		}
	}

}
