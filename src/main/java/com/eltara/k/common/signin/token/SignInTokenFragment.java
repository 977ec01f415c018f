/*
 * Shows the sign-in token screen and serves as the view half of a SignInTokenPresenter, which must
 * be assigned to presenter before the view is created or resumed. The layout is inflated in
 * onCreateView and reached through a delegate that binds it with SignInTokenFragment$binding$2.
 * onViewCreated fills the description, attaches the resend, text and sign-on listeners, focuses
 * the token input, starts token collection and sets the hosting SignInActivity's toolbar title to
 * empty; onResume posts a presenter-built action onto the token input. In both, presenter.view is
 * cast back to SignInTokenFragment, so the presenter's view must be a fragment of this class.
 */
package com.eltara.k.common.signin.token;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.button.MaterialButton;
import com.instabug.library.ClipboardPhoneReader;
import com.instabug.library.FocusInputRunnable;
import com.eltara.k.common.databinding.FragmentSignInTokenBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import com.instabug.library.SignInTokenListenersKt;
import com.instabug.library.LayoutChangeListener;
import androidx.lifecycle.LifecycleOwner;
import com.instabug.library.ResendClickListener;
import com.instabug.library.SignInTokenPresenter;
import com.instabug.library.SignInTokenView;
import com.instabug.library.SignOnClickListener;
import com.instabug.library.TokenTextWatcher;
import com.instabug.library.ToolbarTitleListener;
import kotlin.Unit;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate;
import com.eltara.k.common.signin.SignInActivity;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class SignInTokenFragment extends BaseFragment implements SignInTokenView {

    /**
     * One-element array holding the property reference for binding, which getBinding passes to the
     * delegate.
     */
    public static final KProperty[] $$delegatedProperties;
    /**
     * No assignment appears in this class; it has to be set from outside before onViewCreated or
     * onResume, or getPresenter throws.
     */
    public SignInTokenPresenter presenter;
    /**
     * Views found through _$_findCachedViewById, keyed by their ID; cleared when the view is
     * destroyed so views of an old hierarchy are not returned.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    public final FragmentViewBindingDelegate binding$delegate = new FragmentViewBindingDelegate<>(this, SignInTokenFragment$binding$2.INSTANCE);

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = Reflection.property1(new PropertyReference1Impl(SignInTokenFragment.class, "binding",
                "getBinding()Lcom/eltara/k/common/databinding/FragmentSignInTokenBinding;", 0));
        $$delegatedProperties = properties;
    }

    public final FragmentSignInTokenBinding getBinding() {
        // Reads through the delegate, passing this fragment and the property reference built in
        // the static block.
        return (FragmentSignInTokenBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final SignInTokenPresenter getPresenter() {
        SignInTokenPresenter presenter = this.presenter;
        if (presenter == null) {
            // Throws UninitializedPropertyAccessException naming the property; the following throw
            // null only satisfies the compiler and is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return presenter;
    }

    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_sign_in_token, viewGroup, false);
    }

    public LifecycleOwner lifecycleOwner() {
        // Returns the view's lifecycle rather than the fragment's; getViewLifecycleOwner throws
        // IllegalStateException when the fragment has no view.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        return viewLifecycleOwner;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass so cached views from the destroyed hierarchy are dropped
        // before a new view can be created.
        _$_findViewCache.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        SignInTokenPresenter presenter = getPresenter();
        SignInTokenView presenterView = presenter.view;
        ClipboardPhoneReader action = new ClipboardPhoneReader(presenter);
        // The cast fails with ClassCastException if the presenter's view is some other
        // SignInTokenView implementation.
        SignInTokenFragment fragment = (SignInTokenFragment) presenterView;
        Objects.requireNonNull(fragment);
        Intrinsics.checkNotNullParameter(action, "action");
        // Posting to the input defers the action to the input's message queue instead of running
        // it inside onResume.
        fragment.getBinding().tokenInput.post(action::invoke);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        SignInTokenPresenter presenter = getPresenter();
        SignInTokenView presenterView = presenter.view;
        // The description string is formatted with the presenter's formatted recipient as its
        // argument.
        String tokenInfo = presenter.strings.formatString(R.string.kMapp_activationCode_description,
                presenter.formattedRecipient());
        SignInTokenFragment fragment = (SignInTokenFragment) presenterView;
        Objects.requireNonNull(fragment);
        Intrinsics.checkNotNullParameter(tokenInfo, "tokenIno");
        fragment.getBinding().tokenInfo.setText(tokenInfo);
        SignInTokenFragment target = (SignInTokenFragment) presenter.view;
        // Resend clicks, text changes and sign-on clicks each get a listener constructed with this
        // fragment as target.
        MaterialButton resend = target.getBinding().resend;
        Intrinsics.checkNotNullExpressionValue(resend, "binding.resend");
        ExtensionKt.setOnClick(resend, new ResendClickListener(target));
        TextView tokenInput = target.getBinding().tokenInput;
        Intrinsics.checkNotNullExpressionValue(tokenInput, "binding.tokenInput");
        tokenInput.addTextChangedListener(new TokenTextWatcher(target));
        Button signOn = target.getBinding().signOn;
        Intrinsics.checkNotNullExpressionValue(signOn, "binding.signOn");
        ExtensionKt.setOnClick(signOn, new SignOnClickListener(target));
        View tokenInputView = target.getBinding().tokenInput;
        Intrinsics.checkNotNullExpressionValue(tokenInputView, "binding.tokenInput");
        // Focus right away when the input is already laid out, otherwise once layout completes
        if (tokenInputView.isLaidOut() && !tokenInputView.isLayoutRequested()) {
            ((SignInTokenFragment) (target.getPresenter()).view).focusTokenInput();
        } else {
            // While the new view is not yet laid out, the usual case in onViewCreated, focusing
            // waits for a layout change delivered to this listener.
            tokenInputView.addOnLayoutChangeListener(new LayoutChangeListener(target));
        }
        // Receives both the presenter and its view, cast to this fragment.
        SignInTokenListenersKt.collectToken(presenter, (SignInTokenFragment) presenter.view);
        SignInActivity activity = null;
        Fragment host = (SignInTokenFragment) presenter.view;
        Objects.requireNonNull(host);
        // Checking a literal empty string never fails; the title set below is always empty.
        Intrinsics.checkNotNullParameter("", "title");
        FragmentActivity hostActivity = host.getActivity();
        // When the fragment is detached or hosted by another activity, activity stays null and no
        // toolbar is touched.
        if (hostActivity instanceof SignInActivity) {
            activity = (SignInActivity) hostActivity;
        }
        if (activity != null) {
            Intrinsics.checkNotNullParameter("", "title");
            Toolbar toolbar = activity.getBinding().toolbar;
            // Same choice as for the token input: set the title now if the toolbar is laid out,
            // otherwise hand toolbar and title to ToolbarTitleListener.
            if (toolbar.isLaidOut() && !toolbar.isLayoutRequested()) {
                toolbar.setTitle("");
            } else {
                toolbar.addOnLayoutChangeListener(new ToolbarTitleListener(toolbar, ""));
            }
        }
    }

    /**
     * Returns the cached view for id, or searches the current root and caches a hit; with no root
     * or no match it returns null and caches nothing, so a later call searches again.
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> cache = this._$_findViewCache;
        View view = cache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    public NavController getNavController() {
        Intrinsics.checkParameterIsNotNull(this, "$this$findNavController");
        // findNavController throws IllegalStateException when this fragment is not inside a
        // NavHostFragment.
        NavController controller = NavHostFragment.findNavController(this);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        return controller;
    }

    public void showTokenError(String error) {

        // TextInputLayout shows the text as the field's error; passing null clears it.
        getBinding().tokenLayout.setError(error);
    }

    public void showAlert(String title, String message, String positiveButtonText, Function0<Unit> onPositive) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(positiveButtonText, "positiveButtonText");
        Context context = getContext();
        // Without a context, for example when detached, no dialog is shown and onPositive is never
        // called.
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        // message is optional; a null message gives a dialog with only a title and a button.
        if (message != null) {
            builder.setMessage(message);
        }
        // The dialog dismisses on click either way; when onPositive is null the button only closes
        // it.
        builder.setPositiveButton(positiveButtonText, (dialog, which) -> {
            if (onPositive != null) {
                onPositive.invoke();
            }
        });
        builder.show();
    }

    public void focusTokenInput() {

        // Posted so the focus action runs from the input's message queue rather than inline.
        getBinding().tokenInput.post(new FocusInputRunnable(this));
    }

    /** Opens the sign-up for this number (the server does not know it). */
    @Override
    public void navigateToSignUp(String countryCode, String phoneNumber) {
        // requireContext throws IllegalStateException if the fragment is not attached; the extra
        // keys are the constants defined on SignUpPresenter.
        startActivity(new android.content.Intent(requireContext(), com.eltara.k.customer.registration.signup.SignUpActivity.class)
                .putExtra(com.instabug.library.SignUpPresenter.COUNTRY_CODE, countryCode)
                .putExtra(com.instabug.library.SignUpPresenter.PHONE_NUMBER, phoneNumber));
    }
}
