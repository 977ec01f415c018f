/*
 * Models one list entry that carries a list of spotlight messages, an optional page to jump to and
 * a flag for showing a page counter, and pairs it with a binder that renders it into a ViewPager2
 * plus a counter TextView. On each bind the binder checks whether the pager already has a
 * CommonListAdapter. If it does, the binder swaps in the new messages and may scroll. If it does
 * not, the binder pads the pager's inner RecyclerView, creates the adapter, registers a
 * PagerPageListener and picks a start page. Both paths then refresh the counter text from the
 * pager's current item and the message count. The shared FACTORY links this model class to
 * SpotlightInflater's binding.
 */
package com.instabug.library;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.eltara.k.customer.standalone.R;

import java.util.List;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.sequences.SequencesKt;

public final class SpotlightHolder implements OrderListItem2 {
    public final List<ListItem> spotlightMessages;
    /**
     * Null means no page was requested, which lets bind fall back to the pager's tag or to page 1.
     */
    public final Integer scrollToSpotlightPosition;
    public final boolean showCounter;

    public SpotlightHolder(List<? extends ListItem> spotlightMessages, Integer scrollToSpotlightPosition, boolean showCounter) {
        // An unchecked cast only; the caller's list object itself is stored.
        this.spotlightMessages = (List<ListItem>) spotlightMessages;
        this.scrollToSpotlightPosition = scrollToSpotlightPosition;
        this.showCounter = showCounter;
    }

    @Override
    public boolean matches(ListItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Any two spotlight holders match whatever their contents, while equals compares all three
        // fields.
        return other instanceof SpotlightHolder;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpotlightHolder)) {
            return false;
        }
        SpotlightHolder that = (SpotlightHolder) other;
        if (!Intrinsics.areEqual(this.spotlightMessages, that.spotlightMessages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scrollToSpotlightPosition, that.scrollToSpotlightPosition)) {
            return false;
        }
        return this.showCounter == that.showCounter;
    }

    @Override
    public int hashCode() {
        int result = this.spotlightMessages.hashCode();
        Integer position = this.scrollToSpotlightPosition;
        // Standard 31-based combination; with list hash h, position 2 and showCounter true the
        // result is 31 * (31h + 2) + 1.
        result = 31 * (result * 31 + (position == null ? 0 : position.hashCode()));
        boolean show = this.showCounter;
        int showInt = show ? 1 : 0;
        return result + showInt;
    }

    @Override
    public String toString() {
        return "OrderListSpotlightHolder(spotlightMessages=" + this.spotlightMessages + ", scrollToSpotlightPosition=" + this.scrollToSpotlightPosition + ", showCounter=" + this.showCounter + ')';
    }

    public static final class SpotlightDelegate implements ViewBinder {

        @Override
        public Class<SpotlightHolder> getModelClass() {
            return SpotlightHolder.class;
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, SpotlightViewBinding> getInflater() {
            return SpotlightInflater.INSTANCE;
        }

        @Override
        public void bind(ViewBinding viewBinding, ListItem model, Object payload, LifecycleOwner viewLifecycleOwner, boolean enabled) {
            SpotlightViewBinding viewBinding2 = (SpotlightViewBinding) viewBinding;
            SpotlightHolder model2 = (SpotlightHolder) model;
            ItemActionCallback listener = (ItemActionCallback) payload;
            Intrinsics.checkNotNullParameter(viewBinding2, "<this>");
            Intrinsics.checkNotNullParameter(model2, "item");
            Intrinsics.checkNotNullParameter(viewLifecycleOwner, "lifecycleOwner");
            ViewPager2 viewPager = viewBinding2.spotlightViewPager;
            RecyclerView.Adapter adapter = viewPager.getAdapter();
            // Any other adapter type, or no adapter, yields null and sends bind down the
            // first-time setup path.
            CommonListAdapter<Callbacks> listAdapter = adapter instanceof CommonListAdapter ? (CommonListAdapter) adapter : null;
            if (listAdapter != null) {
                listAdapter.updateItems(model2.spotlightMessages, false);
                Integer scrollToPosition = model2.scrollToSpotlightPosition;
                if (scrollToPosition != null) {
                    int position = scrollToPosition.intValue();
                    // The scroll runs 50 ms later on the pager's message queue rather than
                    // immediately after the items are replaced.
                    viewPager.postDelayed(() -> viewPager.setCurrentItem(position), 50L);
                }
            }
            if (listAdapter == null) {
                Intrinsics.checkParameterIsNotNull(viewPager, "$this$children");
                // Takes the first direct child of the pager that is a RecyclerView; if none is
                // found, the padding step is skipped and the listener receives null.
                RecyclerView recycler = (RecyclerView) SequencesKt.firstOrNull(SequencesKt.filter(ViewGroupKt.getChildren(viewPager), child -> child instanceof RecyclerView));
                if (recycler != null) {
                    // Only left and right padding change, to spotlightPadding; the existing top
                    // and bottom padding are kept.
                    recycler.setPadding(viewPager.getResources().getDimensionPixelSize(R.dimen.spotlightPadding), recycler.getPaddingTop(), viewPager.getResources().getDimensionPixelSize(R.dimen.spotlightPadding), recycler.getPaddingBottom());
                }
                // The listener is handed to the adapter only when it is also a Callbacks,
                // otherwise the adapter gets null.
                viewPager.setAdapter(new CommonListAdapter<>(
                        model2.spotlightMessages,
                        (Callbacks) (listener instanceof Callbacks ? listener : null),
                        MessageItem.FACTORY,
                        SpotlightDefaults.INSTANCE
                ));
                PagerPageListener callback = new PagerPageListener(recycler, viewBinding2, viewPager, listener);
                viewPager.registerOnPageChangeCallback(callback);
                viewPager.setOffscreenPageLimit(1);
                // Start page order: the model's position, then an Integer tag on the pager, then
                // 1; for example no position and tag 3 gives page 3, and no tag gives page 1.
                Integer targetPosition = model2.scrollToSpotlightPosition;
                if (targetPosition == null) {
                    Object tag = viewPager.getTag();
                    targetPosition = (Integer) (tag instanceof Integer ? tag : null);
                    if (targetPosition == null) {
                        targetPosition = 1;
                    }
                }
                // False jumps straight to the page with no smooth-scroll animation.
                viewPager.setCurrentItem(targetPosition, false);
                Intrinsics.checkParameterIsNotNull(viewPager, "$this$children");
                Intrinsics.checkParameterIsNotNull(viewPager, "$this$iterator");
                int index = 0;
                // Turns off child and padding clipping on every direct ViewGroup child, so pages
                // may draw outside their bounds and into the padding area.
                while (index < viewPager.getChildCount()) {
                    View view = viewPager.getChildAt(index++);
                    if (view == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    Object obj = view;
                    if (!(view instanceof ViewGroup)) {
                        obj = null;
                    }
                    ViewGroup child = (ViewGroup) obj;
                    if (child != null) {
                        child.setClipChildren(false);
                        child.setClipToPadding(false);
                    }
                }
            }
            TextView textView = viewBinding2.pageCounter;
            Intrinsics.checkNotNullExpressionValue(textView, "");
            // 0 and 4 are View.VISIBLE and View.INVISIBLE, so a hidden counter still takes its
            // layout space.
            textView.setVisibility(model2.showCounter ? 0 : 4);
            Resources resources = viewBinding2.rootView.getResources();
            Object[] formatArgs = new Object[2];
            int currentItem = viewPager.getCurrentItem();
            // The shown page is at least 1 and the total is size minus 1; with 5 messages and
            // current item 0 the counter reads 1 and 4, and with current item 3 it reads 3 and 4.
            formatArgs[0] = String.valueOf(currentItem < 1 ? 1 : currentItem);
            formatArgs[1] = String.valueOf(model2.spotlightMessages.size() - 1);
            textView.setText(resources.getString(R.string.kMCapp_spotlightCard_cardCounter, formatArgs));
        }

        /**
         * The marker argument is ignored; FACTORY passes null.
         */
        public SpotlightDelegate(DefaultConstructorMarker marker) {
        }

    }

    /**
     * A single shared delegate, since it holds no per-bind state.
     */
    public static final SpotlightHolder.SpotlightDelegate FACTORY = new SpotlightHolder.SpotlightDelegate(null);

}
