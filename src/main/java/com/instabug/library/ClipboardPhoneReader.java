/*
 * Reads the clipboard and fills the presenter's token field from it. The clipboard manager is
 * taken from the presenter's errorHandler context. Only a plain-text primary clip is read, and
 * only its first item's text. TokenPattern.PATTERN is searched in that text, and the first match
 * is written into the model's token value. The class is a zero-argument Kotlin function object
 * that returns Unit, bound to the presenter passed to its constructor.
 */
package com.instabug.library;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;

/**
 * Looks for a token in plain-text clipboard content and puts it into the token field.
 */
public final class ClipboardPhoneReader extends Lambda implements Function0 {
    public final SignInTokenPresenter presenter;

    @Override
    public Object invoke() {
        ErrorHandler clipboardHolder = this.presenter.errorHandler;
        ClipboardManager clipboardManager = (ClipboardManager) clipboardHolder.context;
        // A null manager or an empty clipboard leaves clipboardText null, so the token is left
        // unchanged.
        boolean hasClip = clipboardManager != null && clipboardManager.hasPrimaryClip();
        String clipboardText = null;
        if (hasClip) {
            ClipDescription primaryClipDescription = ((ClipboardManager) clipboardHolder.context).getPrimaryClipDescription();
            // Clips of any other MIME type are ignored.
            if (primaryClipDescription != null && primaryClipDescription.hasMimeType("text/plain")) {
                ClipData primaryClipData = ((ClipboardManager) clipboardHolder.context).getPrimaryClip();
                if (primaryClipData != null) {
                    // Only the first item is read; any further items in the clip are ignored.
                    ClipData.Item clipboardItem = primaryClipData.getItemAt(0);
                    if (clipboardItem != null) {
                        CharSequence text = clipboardItem.getText();
                        if (text != null) {
                            clipboardText = text.toString();
                        }
                    }
                }
            }
        }
        if (clipboardText != null) {
            SignInTokenPresenter tokenPresenter = this.presenter;
            // The search starts at index 0 and returns the earliest match or null, so surrounding
            // text in the clipboard does not block detection.
            MatchResult match = TokenPattern.PATTERN.find(clipboardText, 0);
            if (match != null) {
                String value = match.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "matchResult.group()");
                // This overwrites whatever token is already entered; when nothing matches, the
                // field keeps its value.
                tokenPresenter.getModel().getToken().setValue(value);
            }
        }
        return Unit.INSTANCE;
    }

    public ClipboardPhoneReader(SignInTokenPresenter signInTokenPresenter) {
        // The arity 0 matches Function0.
        super(0);
        this.presenter = signInTokenPresenter;
    }
}
