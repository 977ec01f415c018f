/*
 * Prepares the postal-code step of sign-up when its view is created. It brings up the keyboard on
 * the input and restores the postal code held in the presenter's sign-up state. It then attaches
 * the next-button and text-change listeners and applies the presenter's content to title,
 * description, hint and input type. It finishes by calling presenter.h(). Views come from the
 * presenter's b field cast back to this fragment, through a per-view cache that onDestroyView
 * empties.
 */
package com.eltara.k.customer.registration.postal;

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
import com.instabug.library.jx2;
import com.instabug.library.kx2;
import com.instabug.library.lx2;
import com.instabug.library.nv1;
import com.instabug.library.w34;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.Map;

@ar1(R.layout.fragment_sign_up_input)
public final class PostalCodeFragment extends BaseFragment implements jx2 {

    /**
     * Must be assigned before onViewCreated runs; getPresenter throws
     * UninitializedPropertyAccessException while it is null.
     */
    public w34 presenter;

    public static final int DEFAULT_STATE = 0;

    /**
     * Caches views by id for the current view only. It is cleared on onDestroyView so views from
     * an old hierarchy are not reused.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public final w34 getPresenter() {

        w34 presenter =  this.presenter;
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
        final w34 presenter = this.getPresenter();
        // The presenter's b field must be this fragment type, or the cast throws
        // ClassCastException.
        EditText inputView = (EditText) ((PostalCodeFragment) (jx2) presenter.b)._$_findCachedViewById(R.id.signUpInput);
        Context context = inputView != null ? inputView.getContext() : null;
        InputMethodManager inputMethodManager;
        if (context != null) {
            Object systemService = context.getSystemService("input_method");
            inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
        } else {
            inputMethodManager = null;
        }

        // A non-null manager means inputView was non-null, so the calls below are guarded. Focus
        // comes first so showSoftInput targets a focused view.
        if (inputMethodManager != null) {
            if (!inputView.hasFocus()) {
                inputView.requestFocus();
            }

            inputMethodManager.showSoftInput(inputView, 1);
        }

        // The presenter's a field is read as the sign-up contract. A null state or null postal
        // code skips the prefill.
        SignUpState state = ((SignUpContract) presenter.a).getSignUpState().getValue();
        if (state != null) {
            String postalCode = state.postalCode;
            if (postalCode != null) {
                PostalCodeFragment fragment = (PostalCodeFragment) (jx2) presenter.b;
                EditText input = (EditText) fragment._$_findCachedViewById(R.id.signUpInput);
                if (input != null) {
                    input.setText(postalCode);
                }
                PostalCodeFragment target = (PostalCodeFragment) (jx2) presenter.b;
                EditText postInput = (EditText) target._$_findCachedViewById(R.id.signUpInput);
                if (postInput != null) {
                    // Runs on a later message, after the setText above, and receives the fragment
                    // and the code length, for example 6 for a six-character code.
                    postInput.post(new nv1(target, postalCode.length()));
                }
            }
        }

        PostalCodeFragment fragment = (PostalCodeFragment) (jx2) presenter.b;
        Button nextButton = (Button) fragment._$_findCachedViewById(R.id.signUpNext);
        if (nextButton != null) {
            ExtensionKt.setOnClick(nextButton, new lx2(fragment));
        }

        TextView inputText = (TextView) fragment._$_findCachedViewById(R.id.signUpInput);
        if (inputText != null) {
            // Attached after the prefill, so the restored code does not trigger this watcher.
            inputText.addTextChangedListener(new kx2(fragment));
        }

        // If content is null, the layout defaults remain; otherwise q, r, s and t set title,
        // description, hint and input type.
        fm3 content = (fm3) presenter.d;
        if (content != null) {
            TextView titleView = (TextView) ((PostalCodeFragment) (jx2) presenter.b)._$_findCachedViewById(R.id.signUpTitle);
            if (titleView != null) {
                titleView.setText(content.q);
            }
            TextView descriptionView = (TextView) ((PostalCodeFragment) (jx2) presenter.b)._$_findCachedViewById(R.id.signUpDescription);
            if (descriptionView != null) {
                descriptionView.setText(content.r);
            }
            EditText hintInput = (EditText) ((PostalCodeFragment) (jx2) presenter.b)._$_findCachedViewById(R.id.signUpInput);
            if (hintInput != null) {
                hintInput.setHint(content.s);
            }
            EditText typeInput = (EditText) ((PostalCodeFragment) (jx2) presenter.b)._$_findCachedViewById(R.id.signUpInput);
            if (typeInput != null) {
                typeInput.setInputType(content.t);
            }
        }

        // Called last, once the view is fully configured.
        presenter.h();
    }

    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    // Returns the view with the given id from the fragment's root, caching it after the first lookup.
    public View _$_findCachedViewById(int id) {
        View cached;
        if ((cached = (View) this.viewCache.get(id)) == null) {
            View root;
            // Nothing is cached on a miss, so the lookup is retried on the next call.
            if ((root = this.getView()) == null || (cached = root.findViewById(id)) == null) {
                return null;
            }

            this.viewCache.put(id, cached);
        }

        return cached;
    }
}
