/*
 * Click, text and layout callbacks for the sign-in token screen. Each one holds the fragment and
 * reaches its presenter and model only when it fires. Typed text flows into the model's token
 * flow, and collectToken writes that flow back into the input. The click jobs run in the view
 * lifecycle's scope, so they are cancelled when the fragment's view is destroyed. Both layout
 * listeners remove themselves on their first call, so each acts once.
 */
package com.instabug.library

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.eltara.k.common.app.launchWhenStarted
import com.eltara.k.common.signin.token.SignInTokenFragment
import kotlinx.coroutines.launch

/** Resend: texts a new token to the number the last one went to. */
class ResendClickListener(private val fragment: SignInTokenFragment) : () -> Unit {
    override fun invoke() {
        val presenter = fragment.presenter
        // The recipient is read at click time from preferences, so it is whatever the phone number
        // screen stored last; missing keys give empty strings.
        val recipient = presenter.model.getRecipient()
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            ResendActivationCodeAction(presenter, recipient.countryCode, recipient.phoneNumber)()
        }
    }
}

/** Sign on with the typed token. */
class SignOnClickListener(private val fragment: SignInTokenFragment) : () -> Unit {
    override fun invoke() {
        val presenter = fragment.presenter
        val recipient = presenter.model.getRecipient()
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            presenter.signOnClicked(recipient.countryCode, recipient.phoneNumber)
        }
    }
}

/** Typed text goes to the model's token. */
class TokenTextWatcher(private val fragment: SignInTokenFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is stored as an empty token.
        fragment.presenter.model.token.value = s?.toString().orEmpty()
    }
}

/** Focuses the token input once it is laid out. */
class LayoutChangeListener(private val fragment: SignInTokenFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
        // The listener is removed before acting so that later layout passes do not move the focus
        // back to the input.
        v.removeOnLayoutChangeListener(this)
        fragment.focusTokenInput()
    }
}

class FocusInputRunnable(private val fragment: SignInTokenFragment) : Runnable {
    override fun run() {
        // Returns without focusing when the fragment has no view, before the binding is touched.
        val input = fragment.view?.let { fragment.binding.tokenInput } ?: return
        input.requestFocus()
        fragment.showKeyboardForFocusedViewAfterDelay(input)
    }
}

/** Sets the toolbar title once the toolbar is laid out. */
class ToolbarTitleListener(private val toolbar: Toolbar, private val title: String) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
        v.removeOnLayoutChangeListener(this)
        toolbar.title = title
    }
}

/** Each token the model holds is shown in the input, clearing an earlier error (while the view is started). */
fun SignInTokenPresenter.collectToken(fragment: SignInTokenFragment) {
    launchWhenStarted(fragment.lifecycleOwner()) {
        model.token.collect { token ->
            val input = fragment.binding.tokenInput
            // Only differing text is written back, so a token that was just typed into this input
            // does not reset it or move its cursor. setSelection then puts the cursor after the
            // last character, for example at 6 for a six-digit token.
            if (input.text?.toString() != token) {
                input.setText(token)
                input.setSelection(token.length)
            }
            fragment.showTokenError(null)
        }
    }
}
