/*
 * Holds the display data for one order item in a summary list and binds it to a row view. ItemRow
 * is a value type: equals and hashCode cover all 21 fields, while isSameItem matches rows only by
 * orderItem id, so a row whose content changed still counts as the same item.
 * MixViewHolder.bindMix finds each view by id and takes one of three paths. An unavailable mix
 * hides all detail views, a grout row shows only the slump or a fallback text, and any other row
 * shows the full details with an optional additive list. Clicking the pump grout button hands the
 * listener a copy of the row whose action is ViewDetails for the same order item.
 */
package com.instabug.library;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.standalone.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Summary row for one order item. Only totalVolume is checked for null on entry. hashCode
 * dereferences startTime, orderItem and action directly, so these must not be null either.
 */
public final class ItemRow implements SummaryItem {
    public final String elementsToPour;
    /**
     * Chooses the grout path in bindMix when the mix is available. A grout row hides the detail
     * views and shows only the slump or the fallback text.
     */
    public final boolean isGrout;
    /**
     * Works as a flag as well as text. Any non-null value sends bindMix down the path that hides
     * every detail view, whatever the other fields hold.
     */
    public final String mixNotAvailableForJobSite;
    public final String noDetailedMixInformation;
    public final String pouringMode;
    /**
     * This flag and the other two show*Missing flags only set the activated state of their views
     * in the full-detail path. They never change visibility.
     */
    public final boolean showDeliveryRateMissing;
    public final boolean showElementsToPourMissing;
    public final boolean showPouringModeMissing;
    public final String slump;
    /**
     * Not checked by the constructor, but hashCode and the pump grout click both require a
     * non-null value.
     */
    public final String startTime;
    public final String totalVolume;
    public final String deliveryRate;
    public final String line1;
    public final String line2;
    /**
     * Shown in the additive view only for rows that are neither unavailable nor grout.
     */
    public final SpannableString additiveLabel;
    /**
     * Reaches the additive list only when showSubAdditiveItems is true, either through updateList
     * on an existing adapter or through a new AdditiveAdapter.
     */
    public final List<Item3> additives;
    public final boolean showSubAdditiveItems;
    /**
     * Sets the button's visibility on every bind and also gates the click handler. With this
     * false, a click sends nothing.
     */
    public final boolean showAddPumpGrout;
    /**
     * Its id alone decides isSameItem. The whole object takes part in equals and hashCode.
     */
    public final EditOrderItemArgs orderItem;
    /**
     * Returned by getAction. The pump grout click puts ViewDetails here in the copy it sends.
     */
    public final SummaryAction action;
    /**
     * Picks the bottom background and hides the divider for the final row. Every other row gets
     * the body background and a visible divider.
     */
    public final boolean isLast;

    /**
     * Parameter order differs from field order: mixNotAvailableForJobSite comes after action, and
     * the show*Missing flags come after it. Positional callers such as AddPumpGroutClick must
     * follow this signature.
     */
    public ItemRow(String startTime, String totalVolume, String line1, String line2,
                   String slump, String deliveryRate, String pouringMode, String elementsToPour,
                   String noDetailedMixInformation, boolean isGrout, SpannableString additiveLabel,
                   List<? extends Item3> additives, boolean showSubAdditiveItems, boolean showAddPumpGrout,
                   EditOrderItemArgs orderItem, SummaryAction action, String mixNotAvailableForJobSite,
                   boolean showDeliveryRateMissing, boolean showPouringModeMissing,
                   boolean showElementsToPourMissing, boolean isLast) {
        // The only argument checked here, and it throws before any field is assigned.
        Intrinsics.checkNotNullParameter(totalVolume, "totalVolume");
        this.startTime = startTime;
        this.totalVolume = totalVolume;
        this.line1 = line1;
        this.line2 = line2;
        this.slump = slump;
        this.deliveryRate = deliveryRate;
        this.pouringMode = pouringMode;
        this.elementsToPour = elementsToPour;
        this.noDetailedMixInformation = noDetailedMixInformation;
        this.isGrout = isGrout;
        this.additiveLabel = additiveLabel;
        // Unchecked cast. The list is stored as given, without a copy.
        this.additives = (List<Item3>) additives;
        this.showSubAdditiveItems = showSubAdditiveItems;
        this.showAddPumpGrout = showAddPumpGrout;
        this.orderItem = orderItem;
        this.action = action;
        this.mixNotAvailableForJobSite = mixNotAvailableForJobSite;
        this.showDeliveryRateMissing = showDeliveryRateMissing;
        this.showPouringModeMissing = showPouringModeMissing;
        this.showElementsToPourMissing = showElementsToPourMissing;
        this.isLast = isLast;
    }

    /**
     * Returns the stored action unchanged. Rows made by the pump grout click carry ViewDetails
     * here.
     */
    @Override
    public SummaryAction getAction() {
        return action;
    }

    /**
     * Rows count as the same item when their orderItem ids match, while equals compares every
     * field. A row whose content, action or isLast changed is therefore the same item but not
     * equal, and gets rebound.
     */
    @Override
    public boolean isSameItem(Item3 other) {
        // Throws on a null other before the type test runs, so a null argument never simply
        // returns false.
        Intrinsics.checkNotNullParameter(other, "other");
        // Dereferences other.orderItem, so both rows need a non-null orderItem.
        return other instanceof ItemRow && Intrinsics.areEqual(((ItemRow) other).orderItem.id, orderItem.id);
    }

    /**
     * Fields are compared in constructor order, and the method returns at the first mismatch.
     * Intrinsics.areEqual treats two nulls as equal, and booleans are compared with ==.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemRow)) {
            return false;
        }
        ItemRow mix = (ItemRow) obj;
        if (!Intrinsics.areEqual(startTime, mix.startTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(totalVolume, mix.totalVolume)) {
            return false;
        }
        if (!Intrinsics.areEqual(line1, mix.line1)) {
            return false;
        }
        if (!Intrinsics.areEqual(line2, mix.line2)) {
            return false;
        }
        if (!Intrinsics.areEqual(slump, mix.slump)) {
            return false;
        }
        if (!Intrinsics.areEqual(deliveryRate, mix.deliveryRate)) {
            return false;
        }
        if (!Intrinsics.areEqual(pouringMode, mix.pouringMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(elementsToPour, mix.elementsToPour)) {
            return false;
        }
        if (!Intrinsics.areEqual(noDetailedMixInformation, mix.noDetailedMixInformation)) {
            return false;
        }
        if (isGrout != mix.isGrout) {
            return false;
        }
        if (!Intrinsics.areEqual(additiveLabel, mix.additiveLabel)) {
            return false;
        }
        // List equality compares the additives element by element through their own equals, so two
        // distinct lists with equal items match.
        if (!Intrinsics.areEqual(additives, mix.additives)) {
            return false;
        }
        if (showSubAdditiveItems != mix.showSubAdditiveItems) {
            return false;
        }
        if (showAddPumpGrout != mix.showAddPumpGrout) {
            return false;
        }
        // Compares the whole orderItem, not just the id that isSameItem uses. Two rows for the
        // same order item with different details are therefore unequal.
        if (!Intrinsics.areEqual(orderItem, mix.orderItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(action, mix.action)) {
            return false;
        }
        if (!Intrinsics.areEqual(mixNotAvailableForJobSite, mix.mixNotAvailableForJobSite)) {
            return false;
        }
        if (showDeliveryRateMissing != mix.showDeliveryRateMissing) {
            return false;
        }
        if (showPouringModeMissing != mix.showPouringModeMissing) {
            return false;
        }
        if (showElementsToPourMissing != mix.showElementsToPourMissing) {
            return false;
        }
        if (isLast != mix.isLast) {
            return false;
        }
        return true;
    }

    /**
     * Uses the usual 31-multiplier chain over the fields in the same order as equals. Null strings
     * add 0, and booleans add 1 or 0, so equal rows hash equally.
     */
    @Override
    public int hashCode() {
        // The chain starts from startTime's hash multiplied by 31. Each later step adds one field
        // and multiplies by 31 again.
        int result = startTime.hashCode() * 31;
        result = StringHashHelper.combine(totalVolume, result, 31);
        // A nullable string adds its hash, or 0 when null, before the multiply. If result is 10
        // and line1 is null, this step gives (10 + 0) * 31 = 310.
        result = (result + (line1 == null ? 0 : line1.hashCode())) * 31;
        result = (result + (line2 == null ? 0 : line2.hashCode())) * 31;
        result = (result + (slump == null ? 0 : slump.hashCode())) * 31;
        result = (result + (deliveryRate == null ? 0 : deliveryRate.hashCode())) * 31;
        result = (result + (pouringMode == null ? 0 : pouringMode.hashCode())) * 31;
        result = (result + (elementsToPour == null ? 0 : elementsToPour.hashCode())) * 31;
        result = (result + (noDetailedMixInformation == null ? 0 : noDetailedMixInformation.hashCode())) * 31;
        // Booleans add 1 for true and 0 for false before the multiply, following the same position
        // as in equals.
        result = (result + (isGrout ? 1 : 0)) * 31;
        result = (result + (additiveLabel == null ? 0 : additiveLabel.hashCode())) * 31;
        result = ListHashHelper.combine(additives, result, 31);
        result = (result + (showSubAdditiveItems ? 1 : 0)) * 31;
        result = (result + (showAddPumpGrout ? 1 : 0)) * 31;
        // orderItem and action are added without null checks, unlike the nullable strings around
        // them.
        result = (orderItem.hashCode() + result) * 31;
        result = (action.hashCode() + result) * 31;
        result = (result + (mixNotAvailableForJobSite == null ? 0 : mixNotAvailableForJobSite.hashCode())) * 31;
        result = (result + (showDeliveryRateMissing ? 1 : 0)) * 31;
        result = (result + (showPouringModeMissing ? 1 : 0)) * 31;
        result = (result + (showElementsToPourMissing ? 1 : 0)) * 31;
        // isLast is added with no final multiply, so two rows that differ only in isLast hash
        // exactly 1 apart.
        return result + (isLast ? 1 : 0);
    }

    /**
     * Lists every field as name=value in the same order as equals, under the label Mix.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Mix(startTime=").append(this.startTime).append(", totalVolume=").append(this.totalVolume).append(", line1=").append((Object) this.line1).append(", line2=").append((Object) this.line2).append(", slump=").append((Object) this.slump).append(", deliveryRate=").append((Object) this.deliveryRate).append(", pouringMode=").append((Object) this.pouringMode).append(", elementsToPour=").append((Object) this.elementsToPour).append(", noDetailedMixInformation=").append((Object) this.noDetailedMixInformation).append(", isGrout=").append(this.isGrout).append(", additiveLabel=").append((Object) this.additiveLabel).append(", additives=").append(this.additives).append(", showSubAdditiveItems=").append(this.showSubAdditiveItems).append(", showAddPumpGrout=").append(this.showAddPumpGrout).append(", orderItem=").append(this.orderItem).append(", action=").append(this.action).append(", mixNotAvailableForJobSite=").append((Object) this.mixNotAvailableForJobSite).append(", showDeliveryRateMissing=").append(this.showDeliveryRateMissing).append(", showPouringModeMissing=").append(this.showPouringModeMissing).append(", showElementsToPourMissing=").append(this.showElementsToPourMissing).append(", isLast=");
        // Ends with isLast and a closing parenthesis.
        return sb.append(this.isLast).append(')').toString();
    }

    /**
     * Keeps no view references. Each bind looks its views up again by id, so a recycled holder
     * always reflects the row last bound.
     */
    public static final class MixViewHolder extends ItemViewHolder {
        public static final int TYPE_MIX = 0;

        /**
         * Passes the row view to ItemViewHolder. No child views are looked up until bind or
         * rebind.
         */
        public MixViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Only bind installs the row click listener. rebind leaves the listener from the last
         * bind, which still holds the item captured then.
         */
        @Override
        public void bind(Item3 item, ItemListener listener) {
            // The cast lets a null item through, and the check after it then throws before
            // anything is bound.
            ItemRow mix = (ItemRow) item;
            Intrinsics.checkNotNullParameter(mix, "item");
            bindMix(mix, listener);
            // A new RowClickListener replaces the view's previous click listener on each bind,
            // capturing this row and listener.
            this.itemView.setOnClickListener(new RowClickListener(listener, mix));
        }

        @Override
        public void rebind(Item3 item, ItemListener listener) {
            // Casts without its own null check. The check inside bindMix throws on a null item.
            bindMix((ItemRow) item, listener);
        }

        /**
         * Every listed view is set to GONE. Each element is dereferenced, so every listed id must
         * exist in the layout. The results list is only filled, never returned.
         */
        public final void hideAll(List<? extends View> views) {
            ArrayList<Object> results = new ArrayList<>(CollectionsHelper.sizeOrDefault(views, 10));
            Iterator<? extends View> iterator = views.iterator();
            while (iterator.hasNext()) {
                iterator.next().setVisibility(View.GONE);
                results.add(UnitValue.INSTANCE);
            }
        }

        /**
         * Shared by bind and rebind. Header views are set before the three-way split, so the start
         * time, volume, lines, button visibility, divider and background update for every row
         * state.
         */
        public void bindMix(ItemRow item, ItemListener<ItemRow> listener) {
            Intrinsics.checkNotNullParameter(item, "item");
            TextView textView = (TextView) this.itemView.findViewById(R.id.startTime);
            if (textView != null) {
                TextStyler.applyText(textView, item.startTime);
            }
            TextView textView2 = (TextView) this.itemView.findViewById(R.id.totalVolume);
            if (textView2 != null) {
                TextStyler.applyText(textView2, item.totalVolume);
            }
            TextView textView3 = (TextView) this.itemView.findViewById(com.instabug.library.R.id.line1);
            if (textView3 != null) {
                TextStyler.applyText(textView3, item.line1);
            }
            // The activated state of line1 and line2 follows whether mixNotAvailableForJobSite is
            // set, not its text.
            TextView textView4 = (TextView) this.itemView.findViewById(com.instabug.library.R.id.line1);
            if (textView4 != null) {
                textView4.setActivated(item.mixNotAvailableForJobSite != null);
            }
            TextView textView5 = (TextView) this.itemView.findViewById(R.id.line2);
            if (textView5 != null) {
                TextStyler.applyText(textView5, item.line2);
            }
            TextView textView6 = (TextView) this.itemView.findViewById(R.id.line2);
            if (textView6 != null) {
                textView6.setActivated(item.mixNotAvailableForJobSite != null);
            }
            // Visibility is set here for all three paths. Only the grout and full-detail paths
            // attach a click handler further down.
            MaterialButton materialButton = (MaterialButton) this.itemView.findViewById(R.id.addPumpGrout);
            if (materialButton != null) {
                materialButton.setVisibility(item.showAddPumpGrout ? View.VISIBLE : View.GONE);
            }
            TextView textView7 = (TextView) this.itemView.findViewById(R.id.mixNotAvailable);
            if (textView7 != null) {
                TextStyler.applyText(textView7, item.mixNotAvailableForJobSite);
            }
            // The last row hides its divider and uses the bottom background. All other rows use
            // the body background.
            View view = this.itemView.findViewById(com.instabug.library.R.id.divider);
            if (view != null) {
                view.setVisibility(!item.isLast ? View.VISIBLE : View.GONE);
            }
            this.itemView.setBackgroundResource(item.isLast ? R.drawable.summary_mix_bottom : R.drawable.summary_mix_body);
            // An unavailable mix hides every detail view. In this branch no click handler is
            // attached to addPumpGrout, but its visibility still follows showAddPumpGrout.
            if (item.mixNotAvailableForJobSite != null) {
                // Holder reuse depends on the other paths turning these views back on. The
                // full-detail path re-shows five of them, additiveItems only with
                // showSubAdditiveItems, and noDetailedMixInformation is set at the top of the
                // available branch.
                hideAll(CollectionBuilders.listOf(new View[]{(TextView) this.itemView.findViewById(R.id.slump), (TextView) this.itemView.findViewById(R.id.additive), (RecyclerView) this.itemView.findViewById(R.id.additiveItems), (TextView) this.itemView.findViewById(R.id.deliveryRate), (TextView) this.itemView.findViewById(R.id.pouringMode), (TextView) this.itemView.findViewById(R.id.elementsToPour), (TextView) this.itemView.findViewById(R.id.noDetailedMixInformation)}));
            } else {
                TextView textView8 = (TextView) this.itemView.findViewById(R.id.noDetailedMixInformation);
                if (textView8 != null) {
                    // Runs before the grout split, so grout and full-detail rows both reset this
                    // view's visibility.
                    textView8.setVisibility(item.isGrout ? View.VISIBLE : View.GONE);
                }
                // The button is required here. A layout without addPumpGrout throws at the check
                // below.
                MaterialButton addPumpGrout = (MaterialButton) this.itemView.findViewById(R.id.addPumpGrout);
                Intrinsics.checkNotNullExpressionValue(addPumpGrout, "addPumpGrout");
                // The handler captures this item and listener. Because bindMix runs on rebind too,
                // rebind replaces this handler, unlike the row click listener set only in bind.
                ExtensionKt.setOnClick(addPumpGrout, new AddPumpGroutClick(item, listener));
                if (item.isGrout) {
                    // Clears the same seven views as the unavailable path first, then fills either
                    // the slump or the fallback text.
                    hideAll(CollectionBuilders.listOf(new View[]{(TextView) this.itemView.findViewById(R.id.slump), (TextView) this.itemView.findViewById(R.id.additive), (RecyclerView) this.itemView.findViewById(R.id.additiveItems), (TextView) this.itemView.findViewById(R.id.deliveryRate), (TextView) this.itemView.findViewById(R.id.pouringMode), (TextView) this.itemView.findViewById(R.id.elementsToPour), (TextView) this.itemView.findViewById(R.id.noDetailedMixInformation)}));
                    // An empty or null slump falls back to the noDetailedMixInformation text.
                    if (item.slump != null && item.slump.length() > 0) {
                        TextView textView9 = (TextView) this.itemView.findViewById(R.id.slump);
                        // Unlike most lookups here, the slump view must exist on this path or the
                        // check throws.
                        Intrinsics.checkNotNullExpressionValue(textView9, "itemView.slump");
                        TextStyler.applyText(textView9, item.slump);
                    } else {
                        TextView textView10 = (TextView) this.itemView.findViewById(R.id.noDetailedMixInformation);
                        if (textView10 != null) {
                            TextStyler.applyText(textView10, item.noDetailedMixInformation);
                        }
                    }
                } else {
                    // Set to VISIBLE explicitly because an earlier bind of the same holder may
                    // have hidden it in the unavailable or grout path.
                    TextView textView11 = (TextView) this.itemView.findViewById(R.id.additive);
                    if (textView11 != null) {
                        textView11.setVisibility(View.VISIBLE);
                        TextStyler.applyText(textView11, item.additiveLabel);
                    }
                    // The additive list is only touched when sub-items are shown, so with the flag
                    // off it keeps whatever an earlier bind left in it.
                    if (item.showSubAdditiveItems) {
                        RecyclerView recyclerView = (RecyclerView) this.itemView.findViewById(R.id.additiveItems);
                        if (recyclerView != null) {
                            recyclerView.setVisibility(View.VISIBLE);
                            RecyclerView.Adapter adapter = recyclerView.getAdapter();
                            // Only an AdditiveAdapter is reused. Any other adapter type, or none,
                            // counts as missing and leads to a new adapter.
                            BaseRecyclerAdapter baseRecyclerAdapter = adapter instanceof AdditiveAdapter ? (AdditiveAdapter) adapter : null;
                            // An existing AdditiveAdapter is updated in place, whatever updateList
                            // returns. Only a missing or different adapter type is replaced,
                            // together with a new layout manager.
                            Boolean updateList = baseRecyclerAdapter == null ? null : Boolean.valueOf(baseRecyclerAdapter.updateList(item.additives));
                            if (updateList == null) {
                                recyclerView.setAdapter(new AdditiveAdapter(item.additives, null));
                                // A fresh LinearLayoutManager is installed only together with a
                                // new adapter. A reused adapter keeps the layout manager it
                                // already has.
                                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                            }
                        }
                    }
                    // In this path the slump is shown whether it is empty or not. The fallback
                    // text applies only to grout rows.
                    TextView textView12 = (TextView) this.itemView.findViewById(R.id.slump);
                    if (textView12 != null) {
                        textView12.setVisibility(View.VISIBLE);
                        TextStyler.applyText(textView12, item.slump);
                    }
                    TextView textView13 = (TextView) this.itemView.findViewById(R.id.deliveryRate);
                    if (textView13 != null) {
                        textView13.setVisibility(View.VISIBLE);
                        TextStyler.applyText(textView13, item.deliveryRate);
                    }
                    // The activated states on deliveryRate, pouringMode and elementsToPour follow
                    // the matching show*Missing flags.
                    TextView textView14 = (TextView) this.itemView.findViewById(R.id.deliveryRate);
                    if (textView14 != null) {
                        textView14.setActivated(item.showDeliveryRateMissing);
                    }
                    TextView textView15 = (TextView) this.itemView.findViewById(R.id.pouringMode);
                    if (textView15 != null) {
                        textView15.setActivated(item.showPouringModeMissing);
                    }
                    // pouringMode is looked up a second time for visibility and text, after the
                    // lookup above set its activated state.
                    TextView textView16 = (TextView) this.itemView.findViewById(R.id.pouringMode);
                    if (textView16 != null) {
                        textView16.setVisibility(View.VISIBLE);
                        TextStyler.applyText(textView16, item.pouringMode);
                    }
                    TextView textView17 = (TextView) this.itemView.findViewById(R.id.elementsToPour);
                    if (textView17 != null) {
                        textView17.setActivated(item.showElementsToPourMissing);
                    }
                    TextView textView18 = (TextView) this.itemView.findViewById(R.id.elementsToPour);
                    if (textView18 != null) {
                        textView18.setVisibility(View.VISIBLE);
                        TextStyler.applyText(textView18, item.elementsToPour);
                    }
                }
            }
        }

        /**
         * Click action of the "add pump grout" button: sends a copy of the item
         * carrying a view-details action to the listener.
         */
        public static final class AddPumpGroutClick extends Lambda implements Action0 {
            /**
             * Captured when bindMix created this handler. A later bind or rebind installs a new
             * handler instead of updating these fields.
             */
            public final ItemRow item;
            public final ItemListener<ItemRow> listener;

            /**
             * super(0) declares a Kotlin lambda that takes no arguments, matching invoke().
             */
            public AddPumpGroutClick(ItemRow item, ItemListener<ItemRow> listener) {
                super(0);
                this.item = item;
                this.listener = listener;
            }

            /**
             * Does nothing unless the button is meant to be shown and a listener is present. It
             * sends a copy that differs only in its action, ViewDetails for the same orderItem.
             * Because the copy keeps the orderItem id, isSameItem still matches the original row.
             */
            @Override
            public Object invoke() {
                ItemListener<ItemRow> itemListener = listener;
                if (item.showAddPumpGrout && itemListener != null) {
                    // ViewDetails wraps the clicked row's own orderItem, so the action refers to
                    // the same order item the row shows.
                    SummaryAction.ViewDetails action = new SummaryAction.ViewDetails(item.orderItem);
                    String startTime = item.startTime;
                    String totalVolume = item.totalVolume;
                    String line1 = item.line1;
                    String line2 = item.line2;
                    String slump = item.slump;
                    String str = item.deliveryRate;
                    String str2 = item.pouringMode;
                    String str3 = item.elementsToPour;
                    String noDetailedMixInformation = item.noDetailedMixInformation;
                    boolean isGrout = item.isGrout;
                    SpannableString additiveLabel = item.additiveLabel;
                    // The additives list is passed on by reference, so the copy and the original
                    // row share the same list object.
                    List additives = item.additives;
                    boolean showSubAdditiveItems = item.showSubAdditiveItems;
                    boolean showAddPumpGrout = item.showAddPumpGrout;
                    EditOrderItemArgs orderItem = item.orderItem;
                    String mixNotAvailableForJobSite = item.mixNotAvailableForJobSite;
                    boolean showDeliveryRateMissing = item.showDeliveryRateMissing;
                    boolean showPouringModeMissing = item.showPouringModeMissing;
                    boolean showElementsToPourMissing = item.showElementsToPourMissing;
                    boolean isLast = item.isLast;
                    // These checks throw if startTime, totalVolume, additives or orderItem is
                    // null. That happens before the listener is called.
                    Intrinsics.checkNotNullParameter(startTime, "startTime");
                    Intrinsics.checkNotNullParameter(totalVolume, "totalVolume");
                    Intrinsics.checkNotNullParameter(additives, "additives");
                    Intrinsics.checkNotNullParameter(orderItem, "orderItem");
                    Intrinsics.checkNotNullParameter(action, "action");
                    // Arguments follow the constructor's parameter order. The listener receives
                    // the copy carrying ViewDetails, never the original row.
                    itemListener.onAction(new ItemRow(startTime, totalVolume, line1, line2, slump, str, str2, str3, noDetailedMixInformation, isGrout, additiveLabel, additives, showSubAdditiveItems, showAddPumpGrout, orderItem, action, mixNotAvailableForJobSite, showDeliveryRateMissing, showPouringModeMissing, showElementsToPourMissing, isLast));
                }
                // Returns UnitValue.INSTANCE whether or not the listener was called.
                return UnitValue.INSTANCE;
            }
        }
    }
}
