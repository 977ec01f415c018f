/*
 * Provides a three-argument inflate function (inflater, parent, attach flag) that returns a
 * ViewHolderSelectedForemansBinding, shared through INSTANCE. j casts its untyped arguments,
 * inflates the layout, then looks up five child views in a nested chain where each lookup runs
 * only after the previous one succeeded. The first lookup that returns null ends the chain and
 * leads to a NullPointerException. When all five are found, they go to the binding constructor
 * together with the root.
 */
package com.instabug.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Inflates the selected-items row and binds its child views, failing when a required view is
 * missing.
 */
public final class InflaterFunction extends FunctionReferenceImpl implements ea1 {
	/**
	 * The single shared instance; j reads only its arguments, so this one instance serves every
	 * inflation.
	 */
	public static final InflaterFunction INSTANCE;

	static {
		INSTANCE = new InflaterFunction();
	}

	@Override
	public Object j(Object inflaterArg, Object parentArg, Object attachArg) {
		final LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
		final ViewGroup viewGroup = (ViewGroup) parentArg;
		// Unboxing throws NullPointerException if attachArg is null.
		final boolean attachToParent = (Boolean) attachArg;

		// Only the inflater is checked; the parent may be null unless attachToParent is true,
		// since addView is then called on it.
		Intrinsics.checkNotNullParameter(layoutInflater, "p0");
		final View view = layoutInflater.inflate(com.eltara.k.customer.standalone.R.layout.view_holder_selected_foremans, viewGroup, false);
		// Inflated with attach false and added by hand, so layout params come from the parent
		// either way.
		if (attachToParent) {
			viewGroup.addView(view);
		}

		// Ends up holding the id of the first missing view, checked in order chipsHolder,
		// nothingSelected, selectedDivider, selectedFormansTitle, selectionToggle.
		int selectionToggle = 0;

		final int chipsHolderId = com.eltara.k.customer.standalone.R.id.chipsHolder;
		final ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.chipsHolder);
		if (constraintLayout != null) {
			final int nothingSelectedId = com.eltara.k.customer.standalone.R.id.nothingSelected;
			final TextView textView = (TextView) ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.nothingSelected);
			if (textView != null) {
				final int selectedDividerId = com.eltara.k.customer.standalone.R.id.selectedDivider;
				final View selectedDivider = ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.selectedDivider);
				if (selectedDivider != null) {
					final int titleId = com.eltara.k.customer.standalone.R.id.selectedFormansTitle;
					final TextView selectedFormansTitle = (TextView) ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.selectedFormansTitle);
					if (selectedFormansTitle != null) {
						final int selectionToggle1 = com.eltara.k.customer.standalone.R.id.selectionToggle;
						final TextView actionButton = (TextView) ViewBindings.findChildViewById(view, com.eltara.k.customer.standalone.R.id.selectionToggle);
						if (actionButton != null) {
							// The inflated root must be a ConstraintLayout, or this cast throws
							// ClassCastException.
							return new ViewHolderSelectedForemansBinding((ConstraintLayout) view, constraintLayout, textView, selectedDivider, selectedFormansTitle, actionButton);
						}

						// Example: if every view but selectionToggle is found, its id is the one
						// reported below.
						selectionToggle = selectionToggle1;
					}
					else {
						selectionToggle = titleId;
					}
				}
				else {
					selectionToggle = selectedDividerId;
				}
			}
			else {
				selectionToggle = nothingSelectedId;
			}
		}
		else {
			selectionToggle = chipsHolderId;
		}

		// Names the missing view by resource name in the exception message.
		final String resourceName = view.getResources().getResourceName(selectionToggle);
		final StringBuilder sb = new StringBuilder("Missing required view with ID: ");
		sb.append(resourceName);
		throw new NullPointerException(sb.toString());
	}

	public InflaterFunction() {
		// Declares arity 3 and records the binding class's inflate method name and JVM signature
		// as this function reference's target.
		super(3, ViewHolderSelectedForemansBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderSelectedForemansBinding;", 0);
	}
}
