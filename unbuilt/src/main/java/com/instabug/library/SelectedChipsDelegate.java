/*
 * Binds a selected-items view holder. It sets a title, a toggle with a click listener and an
 * empty-state view, then packs the item's chips into at most five rows by measured text width. It
 * then makes the chip container's child views match that chip list and chains them with
 * ConstraintSet constraints. Finally it records start and end heights for a resize. An
 * AnimatorState and a Paint are created lazily on the first bind and reused by later binds. On
 * animated binds, the container's layout-transition animators get ChipStartListener and
 * ChipPauseListener hooks that share that same AnimatorState.
 */
package com.instabug.library;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.eltara.k.common.app.ExtensionKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import androidx.core.content.res.ResourcesCompat;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

public final class SelectedChipsDelegate<P extends SelectionListener> implements BindingDelegate {
    public static final Companion Companion = new Companion(null);
    /**
     * Transition types that get chip listeners, in this order. LayoutTransition numbers them 0
     * CHANGE_APPEARING, 1 CHANGE_DISAPPEARING, 2 APPEARING and 3 DISAPPEARING.
     */
    public static final List<Integer> CHIP_ORDER = o7.G(new Integer[]{1, 0, 3, 2});

    /**
     * Created on the first bind from that binding's root and reused by every later bind and by the
     * transition listeners. Its heights, cancel flag and animator list carry state from one bind
     * to the next.
     */
    public AnimatorState animatorProperties;
    /**
     * Used only to measure chip titles for row packing. It is built once with the muli_semibold
     * font at 16sp, so widths are measured the same way on every bind.
     */
    public Paint chipTextPaint;

    @Override
    public Class<SelectedForemansItem> getItemClass() {
        return SelectedForemansItem.class;
    }

    @Override
    public ea1<LayoutInflater, ViewGroup, Boolean, ViewHolderSelectedForemansBinding> getBindingInflater() {
        return InflaterFunction.INSTANCE;
    }

    @Override
    public void bind(BindingBase binding,
					ListItem item,
					Object listener,
					LifecycleOwner lifecycleOwner,
					boolean animate) {
        // The casts require the caller to pass this delegate's binding, item and listener types;
        // any other type throws ClassCastException here.
        final ViewHolderSelectedForemansBinding views = (ViewHolderSelectedForemansBinding) binding;
        final SelectedForemansItem selectedItem = (SelectedForemansItem) item;
        final SelectionListener selectionListener = (SelectionListener) listener;
        Intrinsics.checkNotNullParameter(views, "<this>");
        Intrinsics.checkNotNullParameter(selectedItem, "item");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");

        // Only the first bind creates the state. Later binds reuse it even when they are given a
        // different binding, so it keeps the root it was built with.
        if (animatorProperties == null) {
            ConstraintLayout root = views.root;
            Intrinsics.checkNotNullExpressionValue(root, "root");
            animatorProperties = new AnimatorState(root, null, false, 0, 0, 0, null, 126);
        }

        AnimatorState state = animatorProperties;

        if (state == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animatorProperties");
            throw null;
        }

        Intrinsics.checkNotNullParameter(state, "<this>");
        // The state is marked cancelled and the pending animator loses its update listeners. This
        // stops an animation left from an earlier bind from applying updates while this bind
        // rebuilds the views. isCancelled is cleared again at the end of bind.
        state.isCancelled = true;

        Pair pending = state.pendingAnimation;

        if (pending != null) {
            ObjectAnimator pendingAnimator = (ObjectAnimator) pending.r;
            if (pendingAnimator != null) {
				pendingAnimator.removeAllUpdateListeners();
            }
        }

        state.pendingAnimation = null;

        // The transition setup is changed only on animated binds; otherwise whatever setup an
        // earlier bind left stays in place.
        if (animate) {
            ViewGroup rootGroup = views.root;
            if (!(rootGroup instanceof ViewGroup)) {
                rootGroup = null;
            }
			if (rootGroup != null) {
                Intrinsics.checkNotNullParameter(rootGroup, "<this>");
                LayoutTransition layoutTransition = rootGroup.getLayoutTransition();
                if (layoutTransition != null) {
                    // Turns off CHANGE_APPEARING, CHANGE_DISAPPEARING and CHANGING on the root, so
                    // the root does not animate layout changes caused by its children.
                    layoutTransition.disableTransitionType(0);
                    layoutTransition.disableTransitionType(1);
                    layoutTransition.disableTransitionType(4);
                }
			}

            ViewGroup chipsHolder = views.chipsHolder;
            Intrinsics.checkNotNullExpressionValue(chipsHolder, "chipsHolder");
            AnimatorState transitionState = animatorProperties;

            if (transitionState == null) {
                Intrinsics.throwUninitializedPropertyAccessException("animatorProperties");
                throw null;
            }

            Intrinsics.checkNotNullParameter(chipsHolder, "<this>");
            Intrinsics.checkNotNullParameter(transitionState, "animatorProperties");
            LayoutTransition holderTransition = chipsHolder.getLayoutTransition();

            if (holderTransition != null) {
                // Each default animator is replaced by a clone before it is configured.
                // LayoutTransition's default animators are shared instances, so the durations and
                // listeners set below must not leak into other containers.
                holderTransition.setAnimator(0, holderTransition.getAnimator(0).clone());
                holderTransition.setAnimator(1, holderTransition.getAnimator(1).clone());
                holderTransition.setAnimator(2, holderTransition.getAnimator(2).clone());
                holderTransition.setAnimator(3, holderTransition.getAnimator(3).clone());
                // Every phase lasts 200 ms. The CHANGE_DISAPPEARING and APPEARING phases also
                // start after a 200 ms delay.
                holderTransition.setDuration(200L);
                holderTransition.setStartDelay(1, 200L);
                holderTransition.setStartDelay(2, 200L);
                holderTransition.setAnimateParentHierarchy(false);
            }

            // The transition is read again for each type. Types with no transition, or whose
            // animator is not an ObjectAnimator, are skipped.
            final Iterator<Integer> iterator = CHIP_ORDER.iterator();
            while (iterator.hasNext()) {
                int transitionType = iterator.next();
                final LayoutTransition layoutTransition = chipsHolder.getLayoutTransition();

                if (layoutTransition == null) {
                    continue;
                }

                final Animator animator = layoutTransition.getAnimator(transitionType);
                final ObjectAnimator objectAnimator;
                if (animator instanceof ObjectAnimator) {
                    objectAnimator = (ObjectAnimator) animator;
                } else {
                    objectAnimator = null;
                }

                if (objectAnimator == null) {
                    continue;
                }

                // Prevent listener & subscriber duplication
                objectAnimator.removeAllUpdateListeners();
                objectAnimator.removeAllListeners();
                // Both listeners get the same shared state, the transition type and the selection
                // listener, so callbacks from every type act on one AnimatorState.
                objectAnimator.addListener(new ChipStartListener(transitionState, transitionType, selectionListener));
                objectAnimator.addPauseListener(new ChipPauseListener(transitionState, transitionType, selectionListener));
            }

			views.root.setTag("SELECTED_ITEMS_VIEW_TAG");
        }

        views.selectedFormansTitle.setText(selectedItem.title);
        final TextView toggle = views.selectionToggle;
        toggle.setText(selectedItem.toggleText);

        ExtensionKt.setOnClick(toggle, new SelectAllClickListener(selectionListener));
        final View nothingSelected = views.nothingSelected;
        Intrinsics.checkNotNullExpressionValue(nothingSelected, "nothingSelected");
        // The placeholder is VISIBLE (0) only when there are no chips and GONE (8) otherwise.
        nothingSelected.setVisibility(selectedItem.chips.isEmpty() ? 0 : 8);

        final ConstraintLayout chipsHolder = views.chipsHolder;
        Intrinsics.checkNotNullExpressionValue(chipsHolder, "chipsHolder");

        // The paint is built only once, because measuring needs a context, and the first bind is
        // the earliest point one is available.
        if (chipTextPaint == null) {
            final Paint paint = new Paint();
            paint.setTypeface(ResourcesCompat.getFont(chipsHolder.getContext(), com.eltara.k.customer.standalone.R.font.muli_semibold));
            final Context context = chipsHolder.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            paint.setTextSize(ExtensionKt.spToPx(context, 16));
            chipTextPaint = paint;
        }

		final Paint textPaint = chipTextPaint;
        if (textPaint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chipTextPaint");
            throw null;
        }

        Intrinsics.checkNotNullParameter(chipsHolder, "<this>");
        Intrinsics.checkNotNullParameter(selectedItem, "item");
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        // The container's width is used when it is non-zero. Before the first layout pass it is 0,
        // and the screen width is used instead; for example, width 0 on a 1080 px screen gives
        // holderWidth 1080.
        Integer holderWidthValue = chipsHolder.getWidth();
        if (!(holderWidthValue.intValue() != 0)) {
            holderWidthValue = null;
        }

        final int holderWidth = holderWidthValue == null ? chipsHolder.getResources().getDisplayMetrics().widthPixels : holderWidthValue.intValue();
        final int actionButtonWidth = chipsHolder.getResources().getDimensionPixelSize(com.eltara.k.customer.standalone.R.dimen.chipsActionButtonWidth);
        final int margin = chipsHolder.getResources().getDimensionPixelSize(com.eltara.k.customer.standalone.R.dimen.margin);
        // The side margin is taken off both ends of the row. With holderWidth 1080 and margin 16,
        // maxRowWidth is 1048.
        final int maxRowWidth = holderWidth - margin * 2;
        final int chipsMargin = chipsHolder.getResources().getDimensionPixelSize(com.eltara.k.customer.standalone.R.dimen.chipsMargin);

        // Groups chips into at most five rows; chips that no longer fit are put under row -1.
        final LinkedHashMap<Integer, List<JobsiteChip>> rows = new LinkedHashMap<>();
        int row = 0;
        int rowWidth = 0;
        // Chips are packed greedily. A chip's width is its text width plus margin plus the action
        // button width, capped at maxRowWidth so a long title still fits alone in a row. For
        // example, with maxRowWidth 1000 and chipsMargin 10, widths 600, 300 and 500 work out like
        // this: 600 goes to row 0 (rowWidth 610), 300 also fits because 910 ≤ 1000 (rowWidth 920),
        // and 500 would reach 1420, so it opens row 1 (rowWidth 510).
        for (JobsiteChip chip : selectedItem.chips) {
            int rowIndex = -1;
            if (row < 5) {
                int chipWidth = MathKt.roundToInt(textPaint.measureText(chip.title)) + margin + actionButtonWidth;
                if (chipWidth > maxRowWidth) {
                    chipWidth = maxRowWidth;
                }

                if (chipWidth + rowWidth > maxRowWidth) {
                    // When row reaches 5, this chip gets rowIndex -1. Every later chip does too,
                    // because the row < 5 check then fails and row stops growing.
                    if (++row < 5) {
                        rowWidth = chipWidth + chipsMargin;
                        rowIndex = row;
                    }
                } else {
                    rowWidth = chipWidth + chipsMargin + rowWidth;
                    rowIndex = row;
                }
            }

            // Rows enter the map in ascending order because row only increases. The -1 bucket, if
            // there is one, comes last.
            List<JobsiteChip> rowChips = rows.get(rowIndex);
            if (rowChips == null) {
                rowChips = new ArrayList<>();
                rows.put(rowIndex, rowChips);
            }

            rowChips.add(chip);
        }

        // The -1 bucket is dropped here; its chips count as hidden in the next loop.
        final LinkedHashMap<Integer, List<JobsiteChip>> visibleRows = new LinkedHashMap<>();
        for (Map.Entry<Integer, List<JobsiteChip>> entry : rows.entrySet()) {
            if (entry.getKey() >= 0) {
                visibleRows.put(entry.getKey(), entry.getValue());
            }
        }

        final ArrayList<Pair> calculated = new ArrayList<>(visibleRows.size());
        for (final Map.Entry<Integer, List<JobsiteChip>> entry : visibleRows.entrySet()) {
            final int rowIndex = entry.getKey();
            final List<JobsiteChip> rowChips = entry.getValue();

            // hiddenCount is the total chip count minus the size of shownChips, which is rebuilt
            // from every visible row through su.m0 on each pass. For example, 23 chips with 20
            // placed in rows 0 to 4 leave 3 hidden.
            final int total = selectedItem.chips.size();
            final ArrayList<JobsiteChip> shownChips = new ArrayList<>();
            for (final Map.Entry<Integer, List<JobsiteChip>> other : visibleRows.entrySet()) {
                su.m0(shownChips, other.getValue());
            }
            final int hiddenCount = total - shownChips.size();
            Pair pair;
            // Only row index 4, the last row allowed, is rebuilt, and only when chips were left
            // out. ChipsHelper.withOverflowChip gets the hidden count and the space limits to
            // rework that row.
            if (rowIndex >= 4 && hiddenCount != 0) {
                final List lastRow = ChipsHelper.withOverflowChip(chipsHolder, selectedItem, hiddenCount, rowChips, margin, maxRowWidth, actionButtonWidth, textPaint);
                pair = new Pair<>(rowIndex, lastRow);
            }
            else {
                pair = new Pair<>(rowIndex, rowChips);
            }
            calculated.add(pair);
        }

        final Map calculatedChips = zz1.p0(calculated);

        // allChips is the row-by-row order in which chip views must appear in the container. The
        // reconcile, bind and constraint passes below all index children by this order.
        final ArrayList allChips = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) calculatedChips.entrySet()) {
            su.m0(allChips, (List) entry.getValue());
        }

        Intrinsics.checkNotNullParameter(chipsHolder, "<this>");
        Intrinsics.checkNotNullParameter(allChips, "chipItems");
        final int capacity = CollectionsKt.collectionSizeOrDefault(allChips, 10);
        ArrayList<String> chipIds = new ArrayList<>(capacity);
        for (final JobsiteChip chip : (ArrayList<JobsiteChip>) allChips) {
            chipIds.add(chip.id);
        }

        Intrinsics.checkParameterIsNotNull(chipsHolder, "$this$children");
        // Before any reordering, removes each child view that StaleChipFilter selects for the
        // wanted chip ids.
        final Iterator staleChips = xg3.y(xg3.s(new jd4$a(chipsHolder), new StaleChipFilter(chipIds))).iterator();
        while (staleChips.hasNext()) {
            chipsHolder.removeView((View) staleChips.next());
        }

        Intrinsics.checkNotNullParameter(chipsHolder, "<this>");
        Intrinsics.checkNotNullParameter(allChips, "allDrawnChips");
        // Children are matched to allChips by position. If the child at index already carries the
        // chip's id as its tag, it is kept. Otherwise, later children with that tag are removed
        // and a new view is inserted at index.
        int index = 0;
        for (Object o : allChips) {
            int nextIndex = index + 1;
            if (index < 0) {
                o7.f0();
                throw null;
            }
            final JobsiteChip currChip = (JobsiteChip) o;
            final View childAt = chipsHolder.getChildAt(index);
            if (!Intrinsics.areEqual(childAt == null ? null : childAt.getTag(), currChip.id)) {
                // The loop walks downward from the last child, so removing a child does not shift
                // the positions it has yet to check.
                for (int i = chipsHolder.getChildCount() - 1; i > index; i--) {
                    if (Intrinsics.areEqual(chipsHolder.getChildAt(i).getTag(), currChip.id)) {
                        chipsHolder.removeViewAt(i);
                    }
                }
                Intrinsics.checkNotNullParameter(chipsHolder, "<this>");
                Intrinsics.checkNotNullParameter(currChip, "chipItem");
                final int chipLayout = currChip.isLight ? com.eltara.k.customer.standalone.R.layout.view_chip_light
                        : com.eltara.k.customer.standalone.R.layout.view_chip_singleline;
                // attachToRoot is false so that addView can put the view at exactly this index
                // instead of appending it.
                View inflatedView = LayoutInflater.from(chipsHolder.getContext()).inflate(chipLayout, chipsHolder, false);
                Intrinsics.checkNotNullExpressionValue(inflatedView, "from(context)\n\t\t.inflate(viewLayout, this, false)");
                chipsHolder.addView(inflatedView, index);
            }
            index = nextIndex;
        }

        // Each child is bound by its position in allChips. It gets the chip id as its tag, a new
        // view id, the title text, and touch and click listeners on the action button.
        Iterator<View> childIterator = ((jd4$a) jd4.b(chipsHolder)).iterator();
        int position = 0;
        while (childIterator.hasNext()) {
            final Object next = childIterator.next();
            final int nextPosition = position + 1;
            if (position < 0) {
                o7.f0();
                throw null;
            }
            View chipView = (View) next;
            final JobsiteChip chip = (JobsiteChip) allChips.get(position);
            Intrinsics.checkNotNullParameter(chipView, "<this>");
            Intrinsics.checkNotNullParameter(chip, "chipItem");
            chipView.setTag(chip.id);
            // A new view id is generated on every bind. The ConstraintSet below addresses chips
            // only by these ids.
            chipView.setId(View.generateViewId());
            final TextView textView = (TextView) chipView.findViewById(R.id.title);
            if (textView != null) {
                textView.setText(chip.title);
            }
            ImageView actionButton = (ImageView) chipView.findViewById(com.eltara.k.customer.standalone.R.id.actionButton);
            if (actionButton != null) {
                actionButton.setOnTouchListener(new ChipTouchListener(chipView));
            }

            ImageView removeButton = (ImageView) chipView.findViewById(com.eltara.k.customer.standalone.R.id.actionButton);
            if (removeButton != null) {
                ExtensionKt.setOnClick(removeButton, new ChipRemoveClickListener(selectionListener, chip));
            }
            position = nextPosition;
        }

        Intrinsics.checkNotNullParameter(chipsHolder, "<this>");
        Intrinsics.checkNotNullParameter(calculatedChips, "calculatedChips");

        // Rows are laid out with constraints. On ConstraintSet sides, 3 is TOP, 4 BOTTOM, 6 START
        // and 7 END, and 0 is the parent. childIndex walks the children in the same row-by-row
        // order as calculatedChips.
        final int rowChipsMargin = chipsHolder.getResources().getDimensionPixelSize(com.eltara.k.customer.standalone.R.dimen.chipsMargin);
        final int rowMargin = chipsHolder.getResources().getDimensionPixelSize(com.eltara.k.customer.standalone.R.dimen.margin);
        final ConstraintSet set = new ConstraintSet();
        set.clone(chipsHolder);
        int childIndex = 0;
        for (Map.Entry entry : (Set<Map.Entry>) calculatedChips.entrySet()) {
            final Iterator rowIterator = ((List) entry.getValue()).iterator();
            int column = 0;

            while (rowIterator.hasNext()) {
                rowIterator.next();
                int nextColumn = column + 1;
                if (column < 0) {
                    o7.f0();
                    throw null;
                }
                final View child = chipsHolder.getChildAt(childIndex);
                if (child == null) {
                    break;
                }
                // The old end, start and top constraints are cleared first, so constraints from an
                // earlier bind, when this child held another position, do not conflict with the
                // new ones.
                set.clear(child.getId(), 7);
                set.clear(child.getId(), 6);
                set.clear(child.getId(), 3);
                // getChildAt returns null for index -1, so only the very first chip takes the
                // branch that pins it to the container's top.
                final View previousChild = chipsHolder.getChildAt(childIndex - 1);
                // The first chip of a row is centred between the container's start and end edges
                // and placed below the previous child, which is the last chip of the row above.
                if (column == 0) {
                    set.connect(child.getId(), 7, 0, 7, rowMargin);
                    set.connect(child.getId(), 6, 0, 6, rowMargin);
                    if (previousChild == null) {
                        set.connect(child.getId(), 3, 0, 3, rowChipsMargin);
                    }
                    else {
                        set.connect(child.getId(), 3, previousChild.getId(), 4, rowChipsMargin);
                    }
                }
                else {
                    Intrinsics.checkNotNullExpressionValue(previousChild, "previousChild");
                    // The previous chip's end is linked back to this chip's start, making a
                    // two-way chain. This chip is also top-aligned with the previous one, so the
                    // whole row shares one top edge.
                    set.connect(previousChild.getId(), 7, child.getId(), 6, 0);
                    set.connect(child.getId(), 6, previousChild.getId(), 7, rowChipsMargin);
                    set.connect(child.getId(), 3, previousChild.getId(), 3, 0);
                }
                childIndex++;
                column = nextColumn;
            }
        }
        set.applyToInternal(chipsHolder, true);
        chipsHolder.setConstraintSet(null);
        chipsHolder.requestLayout();

        AnimatorState heightState = this.animatorProperties;
        if (heightState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animatorProperties");
            throw null;
        }
        // startHeight is the root's current on-screen height, taken before the new content is
        // measured.
        heightState.startHeight = views.root.getHeight();

        AnimatorState measureState = this.animatorProperties;
        if (measureState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animatorProperties");
            throw null;
        }
        View root = views.root;
        Intrinsics.checkNotNullExpressionValue(root, "root");
        Intrinsics.checkNotNullParameter(root, "<this>");
        ViewParent parent = root.getParent();
        ViewGroup parentGroup;
        if (parent instanceof ViewGroup) {
            parentGroup = (ViewGroup) parent;
        } else {
            parentGroup = null;
        }
        Integer parentWidth;
        if (parentGroup == null) {
            parentWidth = null;
        } else {
            parentWidth = parentGroup.getWidth();
        }
        int widthPixels;
        if (parentWidth == null) {
            Integer ownWidth = root.getWidth();
            if (!(ownWidth.intValue() > 0)) {
                ownWidth = null;
            }
            if (ownWidth == null) {
                widthPixels = root.getResources().getDisplayMetrics().widthPixels;
            } else {
                widthPixels = ownWidth;
            }
        } else {
            widthPixels = parentWidth;
        }
        // The root is measured at an exact width (1073741824 is EXACTLY) and an unbounded height
        // (0 is UNSPECIFIED) to get the height the new chips need. The width comes from the parent
        // when the parent is a ViewGroup, else from the root's own positive width, else from the
        // screen width.
        root.measure(View.MeasureSpec.makeMeasureSpec(widthPixels, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
        measureState.measuredHeight = root.getMeasuredHeight();

        // A detached root has no visible height to move from, so start and end heights both become
        // the measured height.
        if (!views.root.isAttachedToWindow()) {
            AnimatorState detachedState = this.animatorProperties;
            if (detachedState == null) {
                Intrinsics.throwUninitializedPropertyAccessException("animatorProperties");
                throw null;
            }
            Intrinsics.checkNotNullParameter(detachedState, "<this>");
            detachedState.endHeight = (detachedState.startHeight = detachedState.measuredHeight);
        }

        final ConstraintLayout rootLayout = views.root;
        Intrinsics.checkNotNullExpressionValue(rootLayout, "root");
        AnimatorState layoutState = this.animatorProperties;
        if (layoutState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animatorProperties");
            throw null;
        }
        final int startHeight = layoutState.startHeight;
        Intrinsics.checkNotNullParameter(rootLayout, "<this>");
        // The root is fixed at startHeight, so it keeps its previous height at this point while
        // endHeight holds the target. Layout is requested only when the height actually changes.
        if (rootLayout.getLayoutParams().height != startHeight) {
            rootLayout.getLayoutParams().height = startHeight;
            rootLayout.requestLayout();
        }

        AnimatorState finalState = this.animatorProperties;
        if (finalState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animatorProperties");
            throw null;
        }
        finalState.endHeight = finalState.measuredHeight;
        Intrinsics.checkNotNullParameter(finalState, "<this>");
        finalState.isCancelled = false;

        // Every animator held in the state is resumed now that the cancel flag is lifted. The list
        // is then replaced with cu0.q, so these animators are not resumed again on the next bind.
        final Iterator<? extends Animator> pausedAnimators = finalState.animators.iterator();
        while (pausedAnimators.hasNext()) {
            pausedAnimators.next().resume();
        }

        final cu0 emptyList = cu0.q;
        Intrinsics.checkNotNullParameter(emptyList, "<set-?>");
        finalState.animators = emptyList;
    }

    public static final class Companion {
        /**
         * Holds no state; the qk0 argument is ignored.
         */
        public Companion(qk0 marker) {
        }
    }
}
