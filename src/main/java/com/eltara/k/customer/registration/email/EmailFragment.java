/*
 * Sets up the email step of sign-up once its view exists. It focuses the input and asks for the
 * soft keyboard, then refills the input from the email in the presenter's current sign-up state.
 * Next it wires the next button and a text watcher, and applies title, description, hint and input
 * type from the presenter's content object. It calls presenter.K() last. Views are reached through
 * the presenter's s field cast back to this fragment, and are looked up through viewCache, which
 * fills lazily and is emptied when the view is destroyed.
 */
package com.eltara.k.customer.registration.email;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.instabug.library.ar1;
import com.instabug.library.fm3;
import com.instabug.library.SignUpContract;
import com.instabug.library.SignUpState;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.nv1;
import com.instabug.library.r81;
import com.instabug.library.rt0;
import com.instabug.library.st0;
import com.instabug.library.tt0;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The name and postal-code fragments use the same layout resource, so all three look up the same
 * signUpInput, signUpNext, signUpTitle and signUpDescription ids.
 */
@ar1(R.layout.fragment_sign_up_input)
public final class EmailFragment extends BaseFragment implements rt0 {

    /**
     * Must be assigned before onViewCreated runs; while it is null, getPresenter throws
     * UninitializedPropertyAccessException.
     */
    public r81 presenter;

    public static final int DEFAULT_STATE = 0;

    /**
     * Maps a view id to the view found for it. It is cleared in onDestroyView, so lookups after
     * the view is recreated find the new views rather than the destroyed ones.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public final r81 getPresenter() {

        r81 presenter = this.presenter;

        if (presenter != null) {
            return presenter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        throw null;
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

        final r81 presenter = this.getPresenter();

        // The presenter's s field must hold this fragment type, or the cast throws
        // ClassCastException. A null lookup leaves context null and skips the keyboard step.
        EditText inputView = (EditText) ((EmailFragment) (rt0) presenter.s)._$_findCachedViewById(R.id.signUpInput);
        Context context = inputView != null ? inputView.getContext() : null;
        InputMethodManager inputMethodManager;
        if (context != null) {
            Object systemService = context.getSystemService("input_method");
            inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
        } else {
            inputMethodManager = null;
        }

        // A non-null manager implies inputView was found, so calling hasFocus cannot hit null.
        // Focus is requested before showSoftInput so the keyboard targets a focused view.
        if (inputMethodManager != null) {
            if (!inputView.hasFocus()) {
                inputView.requestFocus();
            }

            inputMethodManager.showSoftInput(inputView, 1);
        }

        // A null state or a null email leaves the input as the layout defines it.
        SignUpState state = ((SignUpContract) presenter.r_2).getSignUpState().getValue();
        if (state != null) {
            String email = state.email;
            if (email != null) {
                EmailFragment fragment = (EmailFragment) (rt0) presenter.s;
                EditText input = (EditText) fragment._$_findCachedViewById(R.id.signUpInput);
                if (input != null) {
                    input.setText(email);
                }
                EmailFragment target = (EmailFragment) (rt0) presenter.s;
                EditText postInput = (EditText) target._$_findCachedViewById(R.id.signUpInput);
                if (postInput != null) {
                    // Queued with post, so it runs on a later message than the setText above. It
                    // receives the fragment and the email length, for example 13 for a
                    // 13-character address.
                    postInput.post(new nv1(target, email.length()));
                }
            }
        }

        EmailFragment fragment = (EmailFragment) (rt0) presenter.s;
        Button nextButton = (Button) fragment._$_findCachedViewById(R.id.signUpNext);
        if (nextButton != null) {
            ExtensionKt.setOnClick(nextButton, new tt0(fragment));
        }

        TextView inputText = (TextView) fragment._$_findCachedViewById(R.id.signUpInput);
        if (inputText != null) {
            // Registered after setText, so filling in the saved email is not reported to this
            // watcher; only later edits are.
            inputText.addTextChangedListener(new st0(fragment));
        }

        // When content is null, the layout's own title, description, hint and input type stay.
        // Otherwise q, r, s and t replace them in that order.
        fm3 content = (fm3) presenter.t;
        if (content != null) {
            TextView titleView = (TextView) ((EmailFragment) (rt0) presenter.s)._$_findCachedViewById(R.id.signUpTitle);
            if (titleView != null) {
                titleView.setText(content.q);
            }
            TextView descriptionView = (TextView) ((EmailFragment) (rt0) presenter.s)._$_findCachedViewById(R.id.signUpDescription);
            if (descriptionView != null) {
                descriptionView.setText(content.r);
            }
            EditText hintInput = (EditText) ((EmailFragment) (rt0) presenter.s)._$_findCachedViewById(R.id.signUpInput);
            if (hintInput != null) {
                hintInput.setHint(content.s);
            }
            EditText typeInput = (EditText) ((EmailFragment) (rt0) presenter.s)._$_findCachedViewById(R.id.signUpInput);
            if (typeInput != null) {
                typeInput.setInputType(content.t);
            }
        }

        // Called only after input, listeners and content are in place.
        presenter.K();
    }

    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    // Returns the view with the given id from the fragment's root, caching it after the first lookup.
    public View _$_findCachedViewById(int id) {
        View cached;
        if ((cached = (View) this.viewCache.get(id)) == null) {
            View root;
            // A miss is not stored, so a later call retries once the root view or the id is
            // present.
            if ((root = this.getView()) == null || (cached = root.findViewById(id)) == null) {
                return null;
            }

            this.viewCache.put(id, cached);
        }

        return cached;
    }
}
