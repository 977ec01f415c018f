/*
 * Routes clicks from many list item types through one listener: each constructor stores three
 * objects and a kind code from 0 to 11, and onClick casts the objects back according to that kind.
 * Most kinds forward the item and a view to an optional ItemListener. Kind 0 marks a SubItem
 * selected and refreshes its holder, kind 1 resets a chat config and raises the soft keyboard, and
 * kind 3 hands the click to a Presenter. All four fields are final and set once per instance, so
 * one handler always runs the same branch.
 */
package com.instabug.library;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

/**
 * A single click listener for many item types. kind selects the branch and fixes the runtime types
 * of subject, source and target, so pairing a kind with other types throws ClassCastException.
 */
public final class ClickHandler implements View.OnClickListener {

    // Selects which of the click actions below runs
    public final int kind;

    /**
     * Holds the clicked item for every kind except 3, where it holds the Presenter that handles
     * the click.
     */
    public final Object subject;

    /**
     * Holds a view holder for most kinds, the ChatItem for kind 1, the chip View for kind 4 and
     * the Item3 for kind 3.
     */
    public final Object source;

    /**
     * Holds the optional ItemListener for every kind except 1, where it holds the ViewHolder whose
     * inputView gets the keyboard.
     */
    public final Object target;

    /**
     * The view argument is never read; every branch works only from the stored fields. Each branch
     * performs at most one action and then returns.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // kind 11, set by the JobSiteItem constructor, runs the default branch.
        switch (this.kind) {
            case 0:
                // These casts match the argument types of the kind 0 constructor, which takes the
                // listener last.
                SubItem item = (SubItem) this.subject;
                SubItem.SubItemViewHolder this$0 = (SubItem.SubItemViewHolder) this.source;
                ItemListener itemListener = (ItemListener) this.target;
                // These checks throw if the item or holder is null, while the listener is left
                // unchecked and may be null.
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Only an unselected item reacts, so a click never deselects. The toggle below
                // therefore always sets true.
                if (!item.selectableState.isSelected()) {
                    SelectableState selectableState = item.selectableState;
                    selectableState.setSelected(!selectableState.isSelected());
                    // The holder is passed the item only after its selected state has changed.
                    this$0.updateSelection(item);
                    // The listener is optional; the selection changes and view update happen
                    // either way.
                    if (itemListener != null) {
                        itemListener.onItemClick(item);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // For kind 1, the fields hold the chat model, the chat item and the bound view
                // holder, in that order.
                ChatModel model = (ChatModel) this.subject;
                ChatItem item2 = (ChatItem) this.source;
                ViewHolder this_onBind = (ViewHolder) this.target;
                Intrinsics.checkNotNullParameter(model, "$model");
                Intrinsics.checkNotNullParameter(item2, "$item");
                Intrinsics.checkNotNullParameter(this_onBind, "$this_onBind");
                ChatItem.Companion companion = ChatItem.Companion;
                // The config is replaced before the focus check, so it happens even when the input
                // already has focus.
                model.setConfig(ChatItem.Companion.create$default(companion, item2, "", null, 2));
                // When the input already has focus, nothing beyond the config update happens.
                if (!this_onBind.inputView.hasFocus()) {
                    View view2 = this_onBind.inputView;
                    // Both values start as null, so a null view or context leads straight past the
                    // keyboard steps.
                    InputMethodManager inputMethodManager = null;
                    Object systemService = null;
                    if (view2 != null) {
                        Context context = view2.getContext();
                        // "input_method" is the name of the input method system service.
                        systemService = context != null ? context.getSystemService("input_method") : null;
                    }
                    // instanceof is false for null, so a missing service just skips showing the
                    // keyboard.
                    if (systemService instanceof InputMethodManager) {
                        inputMethodManager = (InputMethodManager) systemService;
                    }
                    if (inputMethodManager != null) {
                        // Focus is requested first so showSoftInput has a focused view to attach
                        // to.
                        if (!view2.hasFocus()) {
                            // Focus is requested only when the view lacks it, which avoids moving
                            // focus that is already there.
                            view2.requestFocus();
                        }
                        // Flag 1 is SHOW_IMPLICIT.
                        inputMethodManager.showSoftInput(view2, 1);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ItemListener itemListener2 = (ItemListener) this.target;
                SectionItem item3 = (SectionItem) this.subject;
                // The holder is stored under the RecyclerView.ViewHolder type, because only its
                // itemView is used below.
                RecyclerView.ViewHolder this$02 = (SectionItem.SectionItemHolder) this.source;
                int i10 = SectionItem.SectionItemHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(item3, "$item");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Kinds 2 and 5 through 11 follow the same shape: a null listener is ignored,
                // otherwise the item and the holder's itemView are passed.
                if (itemListener2 != null) {
                    View view3 = this$02.itemView;
                    // This throws if the holder's itemView is null, but only runs when a listener
                    // exists.
                    Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                    // The listener receives the item together with the whole row view, not the
                    // view that was clicked.
                    itemListener2.onItemClick(item3, view3);
                    return;
                }
                return;
            case 3:
                // For kind 3, subject is the Presenter and source is the item, which is the
                // reverse of most other kinds.
                Presenter this$03 = (Presenter) this.subject;
                ItemListener itemListener3 = (ItemListener) this.target;
                Item3 item4 = (Item3) this.source;
                int i11 = Presenter.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(item4, "$item");
                // The listener can be null here; it is passed through as is.
                this$03.handleItemClick(itemListener3, item4);
                return;
            case 4:
                ItemListener itemListener4 = (ItemListener) this.target;
                AdditiveItem additive = (AdditiveItem) this.subject;
                // Here the chip view itself is the source, not a view holder.
                View chip = (View) this.source;
                int i12 = AdditiveChipGroup.VIEW_TYPE;
                // Only the item is checked up front; the chip is checked only when a listener
                // exists to receive it.
                Intrinsics.checkNotNullParameter(additive, "$additive");
                if (itemListener4 != null) {
                    Intrinsics.checkNotNullExpressionValue(chip, "chip");
                    // Unlike the holder-based kinds, the listener gets the chip itself as the
                    // view.
                    itemListener4.onItemClick(additive, chip);
                    return;
                }
                return;
            case 5:
                ItemListener itemListener5 = (ItemListener) this.target;
                TableItem item5 = (TableItem) this.subject;
                RecyclerView.ViewHolder this$04 = (TableItem.TableItemHolder) this.source;
                int i13 = TableItem.TableItemHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(item5, "$item");
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                if (itemListener5 != null) {
                    View view4 = this$04.itemView;
                    Intrinsics.checkNotNullExpressionValue(view4, "itemView");
                    // The same listener call pattern as kind 2, with a TableItem and its holder's
                    // row view.
                    itemListener5.onItemClick(item5, view4);
                    return;
                }
                return;
            case 6:
                ItemListener itemListener6 = (ItemListener) this.target;
                TextItem item6 = (TextItem) this.subject;
                RecyclerView.ViewHolder this$05 = (TextItem.TextItemHolder) this.source;
                int i14 = TextItem.TextItemHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(item6, "$item");
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                if (itemListener6 != null) {
                    View view5 = this$05.itemView;
                    Intrinsics.checkNotNullExpressionValue(view5, "itemView");
                    // The same pattern with a TextItem and its holder's row view.
                    itemListener6.onItemClick(item6, view5);
                    return;
                }
                return;
            case 7:
                ItemListener itemListener7 = (ItemListener) this.target;
                ListItem3 item7 = (ListItem3) this.subject;
                RecyclerView.ViewHolder this$06 = (ListItem3.ListItemHolder) this.source;
                int i15 = ListItem3.ListItemHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(item7, "$item");
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                if (itemListener7 != null) {
                    View view6 = this$06.itemView;
                    Intrinsics.checkNotNullExpressionValue(view6, "itemView");
                    // The same pattern with a ListItem3 and its holder's row view.
                    itemListener7.onItemClick(item7, view6);
                    return;
                }
                return;
            case 8:
                ItemListener itemListener8 = (ItemListener) this.target;
                ActionItem item8 = (ActionItem) this.subject;
                RecyclerView.ViewHolder this$07 = (ActionItem.ActionItemHolder) this.source;
                int i16 = ActionItem.ActionItemHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(item8, "$item");
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                if (itemListener8 != null) {
                    View view7 = this$07.itemView;
                    Intrinsics.checkNotNullExpressionValue(view7, "itemView");
                    // The same pattern with an ActionItem and its holder's row view.
                    itemListener8.onItemClick(item8, view7);
                    return;
                }
                return;
            case 9:
                ItemListener itemListener9 = (ItemListener) this.target;
                ImageItem item9 = (ImageItem) this.subject;
                RecyclerView.ViewHolder this$08 = (ImageItem.ImageItemHolder) this.source;
                int i17 = ImageItem.ImageItemHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(item9, "$item");
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                if (itemListener9 != null) {
                    View view8 = this$08.itemView;
                    Intrinsics.checkNotNullExpressionValue(view8, "itemView");
                    // The same pattern with an ImageItem and its holder's row view.
                    itemListener9.onItemClick(item9, view8);
                    return;
                }
                return;
            case 10:
                ItemListener itemListener10 = (ItemListener) this.target;
                HeaderItem2 item10 = (HeaderItem2) this.subject;
                RecyclerView.ViewHolder this$09 = (HeaderItem2.HeaderItemHolder) this.source;
                int i18 = HeaderItem2.HeaderItemHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(item10, "$item");
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                if (itemListener10 != null) {
                    View view9 = this$09.itemView;
                    Intrinsics.checkNotNullExpressionValue(view9, "itemView");
                    // The same pattern with a HeaderItem2 and its holder's row view.
                    itemListener10.onItemClick(item10, view9);
                    return;
                }
                return;
            // The constructors set kind only to values from 0 through 11, and every value up to 10
            // has its own case, so only kind 11 can reach this branch.
            default:
                ItemListener itemListener11 = (ItemListener) this.target;
                JobSiteItem item11 = (JobSiteItem) this.subject;
                // Here the holder is a JobSiteItem.FooterItemHolder, and its row view is what the
                // listener receives.
                RecyclerView.ViewHolder this$010 = (JobSiteItem.FooterItemHolder) this.source;
                int i19 = JobSiteItem.FooterItemHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(item11, "$item");
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                if (itemListener11 != null) {
                    View view10 = this$010.itemView;
                    Intrinsics.checkNotNullExpressionValue(view10, "itemView");
                    itemListener11.onItemClick(item11, view10);
                    return;
                }
                return;
        }
    }

    /**
     * Each constructor fixes kind for its argument types. Argument order differs between
     * constructors, so the overload picked decides the branch.
     */
    public ClickHandler(ChatModel subject, ChatItem source, ViewHolder target) {
        // Kind 1 is the one constructor whose target is not an ItemListener, so its branch never
        // calls a listener.
        kind = 1;
        this.subject = subject;
        this.source = source;
        this.target = target;
    }

    public ClickHandler(ItemListener target, TableItem subject, TableItem.TableItemHolder source) {
        // From here on, each constructor whose first parameter is an ItemListener stores it in
        // target, the item in subject and the holder or view in source.
        kind = 5;
        this.target = target;
        this.subject = subject;
        this.source = source;
    }

    public ClickHandler(ItemListener target, ImageItem subject, ImageItem.ImageItemHolder source) {
        kind = 9;
        this.target = target;
        this.subject = subject;
        this.source = source;
    }

    public ClickHandler(ItemListener target, JobSiteItem subject, JobSiteItem.FooterItemHolder source) {
        kind = 11;
        this.target = target;
        this.subject = subject;
        this.source = source;
    }

    public ClickHandler(ItemListener target, ActionItem subject, ActionItem.ActionItemHolder source) {
        kind = 8;
        this.target = target;
        this.subject = subject;
        this.source = source;
    }

    public ClickHandler(ItemListener target, TextItem subject, TextItem.TextItemHolder source) {
        kind = 6;
        this.target = target;
        this.subject = subject;
        this.source = source;
    }

    public ClickHandler(ItemListener target, AdditiveItem subject, View source) {
        // The only listener-first constructor whose source is a plain View rather than a view
        // holder.
        kind = 4;
        this.target = target;
        this.subject = subject;
        this.source = source;
    }

    public ClickHandler(ItemListener target, SectionItem subject, SectionItem.SectionItemHolder source) {
        kind = 2;
        this.target = target;
        this.subject = subject;
        this.source = source;
    }

    public ClickHandler(ItemListener target, ListItem3 subject, ListItem3.ListItemHolder source) {
        kind = 7;
        this.target = target;
        this.subject = subject;
        this.source = source;
    }

    public ClickHandler(ItemListener target, HeaderItem2 subject, HeaderItem2.HeaderItemHolder source) {
        kind = 10;
        this.target = target;
        this.subject = subject;
        this.source = source;
    }

    public ClickHandler(SubItem subject, SubItem.SubItemViewHolder source, ItemListener target) {
        // Kind 0 takes the listener as its last argument, so the argument order decides that this
        // overload is chosen.
        kind = 0;
        this.subject = subject;
        this.source = source;
        this.target = target;
    }

    public ClickHandler(Presenter subject, ItemListener target, Item3 source) {
        // Kind 3 takes the Presenter first and the listener second, and it stores the Item3 in
        // source, not in subject.
        kind = 3;
        this.subject = subject;
        this.target = target;
        this.source = source;
    }
}
