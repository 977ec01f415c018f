/*
 * Drives the name step of sign-up. When the view is created, the presenter is cast to w82. Its b
 * field, cast back to this fragment, is used for view lookups that show the keyboard, refill the
 * saved name, wire the next button and text watcher, and apply the content's title, description,
 * hint and input type. Unlike the email and postal steps, it makes no closing presenter call. It
 * instead reads the account type from the sign-up state and, for two mapped types, observes that
 * state for the lifetime of the view. viewCache caches lookups until onDestroyView clears it.
 */
package com.eltara.k.customer.registration.name;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.instabug.library.ar1;
import com.instabug.library.fm3;
import com.instabug.library.SignUpState;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;
import com.instabug.library.nv1;
import com.instabug.library.r82;
import com.instabug.library.s82;
import com.instabug.library.t82;
import com.instabug.library.u82;
import com.instabug.library.v82;
import com.instabug.library.w82;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.app.customer.registration.AccountType;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.Map;

@ar1(R.layout.fragment_sign_up_input)
public final class NameFragment extends BaseFragment implements s82 {

    /**
     * Must be assigned before onViewCreated runs; while it is null, getPresenter throws
     * UninitializedPropertyAccessException instead of returning null.
     */
    public r82 presenter;

    public static final int DEFAULT_STATE = 0;

    /**
     * Maps view ids to views found in the current view hierarchy. Clearing it in onDestroyView
     * stops a recreated view from getting views from the destroyed one.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public final r82 getPresenter() {

        r82 presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The presenter held here must actually be a w82, or this cast throws ClassCastException.
        w82 presenter = (w82) this.getPresenter();

        // If the input is not found, context stays null and the keyboard is not shown.
        EditText inputView = (EditText) ((NameFragment) presenter.b)._$_findCachedViewById(R.id.signUpInput);
        Context context = inputView != null ? inputView.getContext() : null;
        InputMethodManager inputMethodManager;
        if (context != null) {
            Object systemService = context.getSystemService("input_method");
            inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
        } else {
            inputMethodManager = null;
        }

        // The manager is non-null only when inputView was found, so the focus calls below cannot
        // hit null.
        if (inputMethodManager != null) {
            if (!inputView.hasFocus()) {
                inputView.requestFocus();
            }

            inputMethodManager.showSoftInput(inputView, 1);
        }

        // The name comes from a_4.getName() rather than from the sign-up state read further down.
        // A null name skips the prefill.
        String name = presenter.a_4.getName();
        if (name != null) {
            NameFragment fragment = (NameFragment) presenter.b;
            EditText input = (EditText) fragment._$_findCachedViewById(R.id.signUpInput);
            if (input != null) {
                input.setText(name);
            }
            NameFragment target = (NameFragment) presenter.b;
            EditText postInput = (EditText) target._$_findCachedViewById(R.id.signUpInput);
            if (postInput != null) {
                // Posted to run after the current message, carrying the fragment and the name
                // length, for example 4 for a four-letter name.
                postInput.post(new nv1(target, name.length()));
            }
        }

        NameFragment fragment = (NameFragment) presenter.b;
        Button nextButton = (Button) fragment._$_findCachedViewById(R.id.signUpNext);
        if (nextButton != null) {
            ExtensionKt.setOnClick(nextButton, new u82(fragment));
        }

        TextView inputText = (TextView) fragment._$_findCachedViewById(R.id.signUpInput);
        if (inputText != null) {
            // Added after setText, so prefilling the name does not notify this watcher.
            inputText.addTextChangedListener(new t82(fragment));
        }

        // A null content object leaves the layout's text, hint and input type untouched. Otherwise
        // fields q, r, s and t are applied to title, description, hint and input type.
        fm3 content = presenter.d;
        if (content != null) {
            TextView titleView = (TextView) ((NameFragment) presenter.b)._$_findCachedViewById(R.id.signUpTitle);
            if (titleView != null) {
                titleView.setText(content.q);
            }
            TextView descriptionView = (TextView) ((NameFragment) presenter.b)._$_findCachedViewById(R.id.signUpDescription);
            if (descriptionView != null) {
                descriptionView.setText(content.r);
            }
            EditText hintInput = (EditText) ((NameFragment) presenter.b)._$_findCachedViewById(R.id.signUpInput);
            if (hintInput != null) {
                hintInput.setHint(content.s);
            }
            EditText typeInput = (EditText) ((NameFragment) presenter.b)._$_findCachedViewById(R.id.signUpInput);
            if (typeInput != null) {
                typeInput.setInputType(content.t);
            }
        }

        AccountType accountType = null;
        // The state's current value can be null, which leaves accountType null.
        SignUpState state = presenter.a_4.getSignUpState().getValue();
        if (state != null) {
            accountType = state.userType;
        }

        // Chooses the state observer by account type; other types get none.
        int mapped;
        // -1 matches neither branch below, so no observer is registered.
        if (accountType == null) {
            mapped = -1;
        } else {
            // The switch-map table is indexed by the enum ordinal, and its entries decide whether
            // the result is 1, 2 or some other value.
            mapped = w82.a.$SwitchMap$com$rsm$k$customer$registration$a[accountType.ordinal()];
        }

        if (mapped == 1) {
            LiveData stateData = presenter.a_4.getSignUpState();

            // Observing with the view's lifecycle owner ties the observer to this view. It is
            // removed when the view is destroyed, and a fresh one is added on the next
            // onViewCreated.
            LifecycleOwner lifecycleOwner = ((NameFragment) presenter.b).getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
            // The same observer class is used for both mapped types. Only its second argument
            // differs: 0 here and 1 in the other branch.
            stateData.observe(lifecycleOwner, new v82(presenter, 0));
        } else if (mapped == 2) {
            LiveData stateData = presenter.a_4.getSignUpState();

            LifecycleOwner lifecycleOwner = ((NameFragment) presenter.b).getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
            stateData.observe(lifecycleOwner, new v82(presenter, 1));
        }
    }

    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    // Returns the view with the given id from the fragment's root, caching it after the first lookup.
    public View _$_findCachedViewById(int id) {
        View cached;
        if ((cached = (View) this.viewCache.get(id)) == null) {
            View root;
            // A missing root or id returns null without caching, so the next call looks again.
            if ((root = this.getView()) == null || (cached = root.findViewById(id)) == null) {
                return null;
            }

            this.viewCache.put(id, cached);
        }

        return cached;
    }
}
