/*
 * Listens for global layouts to react to the soft keyboard in one of two screens, chosen by the
 * kind each constructor sets. Kind 0 measures how much of the root view lies below the visible
 * window frame to judge whether the keyboard is open in an expandable edit-text dialog. It then
 * either focuses the text input or, once the keyboard closes, shows a discard dialog or calls G1
 * on the dialog. Any other kind keeps the last open state in a shared BooleanHolder and scrolls
 * the order message list when the keyboard newly opens. target and argument are untyped and cast
 * per kind.
 */
package com.instabug.library;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.common.app.ui.dialogs.expandable.EditTextDialogExpandableFragment;
import com.eltara.k.customer.messages.ui.OrderMessagesFragment;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * 0 selects the dialog branch; every other value, such as the 1 the second constructor sets,
     * falls to the messages branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void onGlobalLayout() {
        int i = this.kind;
        switch (i) {
            case 0:
                View view = (View) this.target;
                EditTextDialogExpandableFragment fragment = (EditTextDialogExpandableFragment) this.argument;
                EditTextDialogExpandableFragment.Companion companion = EditTextDialogExpandableFragment.Companion;
                Intrinsics.checkNotNullParameter(view, "$view");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Rect rect = new Rect();
                view.getWindowVisibleDisplayFrame(rect);
                View rootView = view.getRootView();
                int rootHeight = rootView.getHeight();
                // height is the part of the root hidden below the visible frame, e.g. a 2000 px
                // root whose frame ends at 1300 gives 700.
                int height = rootHeight - rect.bottom;
                AlphaAnimatorListener presenter = fragment.getPresenter();
                EditText editText = (EditText) fragment._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.textInput);
                // String.valueOf turns a missing input into the text "null", so the comparison
                // below sees that string, not null.
                String focusedText = String.valueOf(editText == null ? null : editText.getText());
                CharacterCounterPresenter characterCounterPresenter = (CharacterCounterPresenter) presenter;
                // The keyboard counts as open when it hides more than 15% of the root view.
                if (height > rootHeight * 0.15d) {
                    // With 700 above the 300 px threshold of a 2000 px root, the presenter is
                    // marked attached and focusing the input is posted to run after this layout
                    // pass.
                    characterCounterPresenter.attached = true;
                    final EditTextDialogExpandableFragment editTextDialogExpandableFragment = (EditTextDialogExpandableFragment) characterCounterPresenter.view;
                    EditText editText2 = (EditText) editTextDialogExpandableFragment._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.textInput);
                    if (editText2 != null) {
                        editText2.post(new FocusTextInputRunnable(editTextDialogExpandableFragment, 1));
                        return;
                    }
                    return;
                } else if (characterCounterPresenter.attached) {
                    // The discard prompt appears when the input differs from the presenter's
                    // stored text, or when countDown is off and the input is not blank; otherwise
                    // G1 is called on the view.
                    if (!Intrinsics.areEqual(characterCounterPresenter.text, focusedText) || (!characterCounterPresenter.countDown && !StringUtils.isBlank(focusedText))) {
                        Object obj = characterCounterPresenter.view;
                        Integer titleRes = characterCounterPresenter.errorCount;
                        // A null errorCount falls back to the discard-comment title string.
                        int titleResId = titleRes == null
                                ? com.eltara.k.customer.standalone.R.string.kMapp_discardCommentDialog_title_discardComment
                                : titleRes.intValue();
                        ((EditTextDialogExpandableFragment) obj).showDiscardDialog(titleResId);
                        // Clearing attached makes later layouts with the keyboard closed do
                        // nothing until it opens again.
                        characterCounterPresenter.attached = false;
                        return;
                    }
                    ((DialogFragment) characterCounterPresenter.view).G1(false, false);
                    return;
                } else {
                    return;
                }
            default:
                OrderMessagesFragment messagesFragment = (OrderMessagesFragment) this.target;
                BooleanHolder keyboardWasOpen = (BooleanHolder) this.argument;
                int companionId = OrderMessagesFragment.COMPANION_ID;
                Intrinsics.checkNotNullParameter(messagesFragment, "this$0");
                Intrinsics.checkNotNullParameter(keyboardWasOpen, "$keyboardWasOpen");
                boolean keyboardOpen = messagesFragment.isKeyboardOpen();
                // Scrolls only on a closed-to-open change, so repeated layouts while the keyboard
                // stays open do not keep moving the list.
                if (keyboardOpen != keyboardWasOpen.value && keyboardOpen) {
                    RecyclerView recyclerView = (RecyclerView) messagesFragment._$_findCachedViewById(com.eltara.k.customer.standalone.R.id.messagesList);
                    RecyclerView.Adapter adapter;
                    // A missing list or adapter gives a count of 0.
                    int itemCount = (recyclerView == null || (adapter = recyclerView.getAdapter()) == null) ? 0 : adapter.getItemCount();
                    messagesFragment.scrollMessagesTo(1.0f, itemCount);
                }
                // Stores the state seen in this pass so the next layout can detect the next
                // change.
                keyboardWasOpen.value = messagesFragment.isKeyboardOpen();
                return;
        }
    }

    public KeyboardLayoutListener(View view, EditTextDialogExpandableFragment editTextDialogExpandableFragment) {
        this.kind = 0;
        this.target = view;
        this.argument = editTextDialogExpandableFragment;
    }

    public KeyboardLayoutListener(OrderMessagesFragment orderMessagesFragment, BooleanHolder booleanHolder) {
        this.kind = 1;
        this.target = orderMessagesFragment;
        this.argument = booleanHolder;
    }
}
