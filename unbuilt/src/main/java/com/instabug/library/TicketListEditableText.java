/*
 * Defines an immutable list item for an editable ticket comment row and the binder that renders
 * it. The delegate supplies TicketListEditableTextInflater and the model class. bind copies the
 * item's label, text, colors, enabled state, picture and delete-button state onto the binding's
 * views, and routes taps on the input and delete button to the caller's ItemActionCallback.
 * areItemsTheSame matches two items by action id alone, while equals and hashCode cover all eight
 * fields.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function3;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.standalone.R;

import java.lang.reflect.Field;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

public final class TicketListEditableText implements DetailItem {

    /**
     * One binder instance serves every item of this type; its constructor body is empty, so the
     * marker argument carries nothing and null is passed.
     */
    public static final TicketListEditableTextDelegate delegate = new TicketListEditableTextDelegate(null);

    public final String label;

    /**
     * Drawable resource id for the leading picture; null means no image is set.
     */
    public final Integer pictureResourceId;

    /**
     * Only consulted when pictureResourceId is null, to choose between hiding the picture in place
     * and collapsing it.
     */
    public final boolean keepPictureSpaceWhenMissing;

    /**
     * Optional; handed to TextStyler.bindText as is, null included, and the same holds for time.
     */
    public final String helperText;

    public final String time;

    /**
     * Drives three things in bind: the input's enabled state, the layout's enabled state and the
     * box background color.
     */
    public final boolean isEnabled;

    public final boolean isRemovable;

    /**
     * bind, areItemsTheSame and hashCode all dereference this field, so a null action fails there
     * even though the constructor does not check it.
     */
    public final LocationParams.Action action;

    public TicketListEditableText(String label, Integer pictureResourceId, boolean keepPictureSpaceWhenMissing, String helperText, String time, boolean isEnabled, boolean isRemovable, LocationParams.Action action) {
        // label is the only argument checked for null; every other reference field may be null.
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.pictureResourceId = pictureResourceId;
        this.keepPictureSpaceWhenMissing = keepPictureSpaceWhenMissing;
        this.helperText = helperText;
        this.time = time;
        this.isEnabled = isEnabled;
        this.isRemovable = isRemovable;
        this.action = action;
    }

    /**
     * The stored action is returned under its LocationParams supertype to satisfy the DetailItem
     * contract.
     */
    @Override
    public LocationParams getAction() {
        return action;
    }

    public static final class TicketListEditableTextDelegate implements ViewBinder {

        public TicketListEditableTextDelegate(DefaultConstructorMarker marker) {
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderTicketItemCommentBinding> getInflater() {
            return TicketListEditableTextInflater.INSTANCE;
        }

        @Override
        public Class<TicketListEditableText> getModelClass() {
            return TicketListEditableText.class;
        }

        /**
         * Each untyped argument is cast to its concrete type, so this binder must only receive
         * bindings and models of this item type or a ClassCastException follows.
         */
        @Override
        public void bind(ItemBinding binding, Matchable model, Object callback, LifecycleOwner lifecycleOwner, boolean separatorVisible) {
            ViewHolderTicketItemCommentBinding holder = (ViewHolderTicketItemCommentBinding) binding;
            TicketListEditableText item = (TicketListEditableText) model;
            ItemActionCallback actionCallback = (ItemActionCallback) callback;
            Intrinsics.checkNotNullParameter(holder, "<this>");
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");

            // The custom box color is applied only when separatorVisible is true; if the
            // reflective write fails, a warning is logged and the row still binds with the default
            // color.
            if (separatorVisible) {
                // The box stroke color field is private in TextInputLayout, so it is set via reflection
                try {
                    // The field is looked up by its declared name; if TextInputLayout has no such
                    // field, the NoSuchFieldException is caught below instead of aborting bind.
                    Field private2 = TextInputLayout.class.getDeclaredField("M0");
                    private2.setAccessible(true);
                    private2.set(holder.commentInputLayout, ContextCompatUtils.getColor(holder.rootView.getContext(), R.color.app_middleweight));
                } catch (NoSuchFieldException noSuchFieldException) {
                    Logger.warnWithThrowable("UI", noSuchFieldException, "Failed to change box color, item might look wrong");
                } catch (IllegalAccessException illegalAccessException) {
                    Logger.warnWithThrowable("UI", illegalAccessException, "Failed to change box color, item might look wrong");
                }
            }


            // The input shows the action's text but is made non-focusable below, so it can't be
            // typed into and serves as a tap target that reports through EditTextClickListener.
            holder.commentInput.setText(item.action.getText());

            TextInputEditText commentInput = holder.commentInput;

            Intrinsics.checkNotNullExpressionValue(commentInput, "commentInput");

            ExtensionKt.setOnClick(commentInput, new EditTextClickListener(actionCallback,item));
            holder.commentInput.setFocusable(false);
            holder.commentInput.setFocusableInTouchMode(false);

            // Enabled rows get the primary background and disabled rows the tertiary one.
            int color = item.isEnabled ? R.color.backgroundPrimaryLight : R.color.backgroundTertiaryLight;
            holder.commentInputLayout.setBoxBackgroundColorResource(color);

            holder.commentInput.setEnabled(item.isEnabled);
            holder.commentInputLayout.setEnabled(item.isEnabled);

            holder.commentInputLayout.setHint(item.label);

            TextView ticketCommentHelperText = holder.ticketCommentHelperText;

            Intrinsics.checkNotNullExpressionValue(ticketCommentHelperText, "ticketCommentHelperText");

            TextStyler.bindText(ticketCommentHelperText, item.helperText);

            TextView ticketCommentTime = holder.ticketCommentTime;

            Intrinsics.checkNotNullExpressionValue(ticketCommentTime, "ticketCommentTime");

            TextStyler.bindText(ticketCommentTime, item.time);

            Integer num = item.pictureResourceId;

            // With no picture id, INVISIBLE keeps the picture's layout space while GONE removes it
            // from layout entirely.
            if (Intrinsics.areEqual(num, null)) {
                holder.commentPicture.setVisibility(item.keepPictureSpaceWhenMissing ? View.INVISIBLE : View.GONE);
            } else {
                holder.commentPicture.setImageResource(num.intValue());

                holder.commentPicture.setVisibility(View.VISIBLE);
            }

            ImageView imageView = holder.deleteButton;

            Intrinsics.checkNotNullExpressionValue(imageView, "deleteButton");

            ExtensionKt.setVisible(imageView, item.isRemovable);

            // Non-removable rows have their delete listener cleared, so a reused view does not
            // keep a listener bound to an earlier removable item.
            if (item.isRemovable) {
                ImageView imageView1 = holder.deleteButton;

                Intrinsics.checkNotNullExpressionValue(imageView1, "deleteButton");

                ExtensionKt.setOnClick(imageView1, new DeleteClickListener(item, actionCallback));
            } else {
                holder.deleteButton.setOnClickListener(null);
            }

        }
    }
    /**
     * Rows count as the same item when their action ids match, even if label, text or flags
     * differ; any Matchable of another type never matches.
     */
    @Override
    public boolean areItemsTheSame(Matchable other) {
        Intrinsics.checkNotNullParameter(other, "other");

        if (!(other instanceof TicketListEditableText)) {
            return false;
        }

        TicketListEditableText detailItem = (TicketListEditableText) other;

        return detailItem.action.getId() == action.getId();
    }
    /**
     * Every field takes part; the nullable ones are compared with Intrinsics.areEqual, so two
     * nulls count as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof TicketListEditableText)) {
            return false;
        }

        TicketListEditableText ticketItemHeaderComment = (TicketListEditableText) other;

        if (!Intrinsics.areEqual(label, ticketItemHeaderComment.label)) {
            return false;
        }

        if (!Intrinsics.areEqual(pictureResourceId, ticketItemHeaderComment.pictureResourceId)) {
            return false;
        }

        if (keepPictureSpaceWhenMissing != ticketItemHeaderComment.keepPictureSpaceWhenMissing) {
            return false;
        }

        if (!Intrinsics.areEqual(helperText, ticketItemHeaderComment.helperText)) {
            return false;
        }


        if (!Intrinsics.areEqual(time, ticketItemHeaderComment.time)) {
            return false;
        }

        if (isEnabled != ticketItemHeaderComment.isEnabled) {
            return false;
        }

        if (isRemovable != ticketItemHeaderComment.isRemovable) {
            return false;
        }

        if (!Intrinsics.areEqual(action, ticketItemHeaderComment.action)) {
            return false;
        }

        return true;
    }
    /**
     * Fields are mixed in the same order as equals with multiplier 31. A null field adds 0 and a
     * boolean adds 1 or 0, so equal items always hash alike. Example: with label hash h and a null
     * pictureResourceId, the running value after the second step is 31*h.
     */
    @Override
    public int hashCode() {
        int result = label.hashCode();

        result = 31 * result + (pictureResourceId == null ? 0 : pictureResourceId.hashCode());

        result = 31 * result + (keepPictureSpaceWhenMissing ? 1 : 0);

        result = 31 * result + (helperText == null ? 0 : helperText.hashCode());

        result = 31 * result + (time == null ? 0 : time.hashCode());

        result = 31 * result + (isEnabled ? 1 : 0);

        result = 31 * result + (isRemovable ? 1 : 0);

        return 31 * result + action.hashCode();
    }
    /**
     * Prints every field in declaration order; a null field appears as the text "null".
     */
    @Override
    public String toString() {
        return "TicketListEditableText(label=" + label + ", pictureResourceId=" + pictureResourceId + ", keepPictureSpaceWhenMissing=" + keepPictureSpaceWhenMissing + ", helperText=" + helperText + ", time=" + time + ", isEnabled=" + isEnabled + ", isRemovable=" + isRemovable + ", action=" + action + ')';
    }

}
