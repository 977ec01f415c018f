/*
 * Dimming overlay that highlights new-order rows of a watched RecyclerView. onStart shows it and
 * schedules a fade-out after a timeout. dismiss hides it at once and fadeOut animates it away, and
 * each clears pending timeouts and runs doOnFinish once. onDraw paints a translucent gray layer,
 * then redraws each qualifying visible row on top at its window position. setVictim moves the data
 * observer and a notifying item animator to the new list, so animation frames call
 * onAnimationUpdate and redraw.
 */
package com.instabug.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.customer.orders.ui.list.OrderListAdapter;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import androidx.core.view.ViewGroupKt;

public final class VictimOverlayView extends View implements ItemAnimatorListener {
    public boolean isShowing;
    public Function0<Unit> doOnFinish;
    public final Handler handler;
    public final VictimHolder victimHolder;
    public final int[] location;
    /**
     * Caches the overlay's top in window coordinates on first read and never recomputes it, so it
     * assumes the overlay does not move afterwards.
     */
    public final Lazy<Integer> topInWindowLazy;

    public VictimOverlayView(Context context, AttributeSet attrs, int defStyle, int defaultsMask) {
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyle);
        new LinkedHashMap<>();
        handler = new Handler();
        setId(com.eltara.k.customer.standalone.R.id.newOrderOverlay);
        setClickable(true);
        setFocusable(true);
        setVisibility(View.GONE);
        setElevation(4 * getResources().getDisplayMetrics().density);
        victimHolder = new VictimHolder<>(this, new WeakReference<>(null));
        location = new int[2];
        topInWindowLazy = LazyKt.lazy(() -> {
            getLocationInWindow(location);
            return location[1];
        });
    }

    private final float getSystemAnimatorScale() {
        float scale = 1.0F;
        try {
            // Falls back to scale 1 after logging when the setting cannot be read.
            scale = Settings.Global.getFloat(getContext().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1.0F);
        } catch (Exception exception) {
            Logger.errorWithThrowable("UI", exception);
        }
        return scale;
    }

    private final long getTimeout() {
        // Scales a 2000 ms base by the system animator setting: scale 0.5 gives 1000 ms, and scale
        // 0 gives 0, so the fade-out is posted to run at once.
        return (long) (2000L * getSystemAnimatorScale());
    }

    private final int getTopInWindow() {
        return ((Number) topInWindowLazy.getValue()).intValue();
    }

    @Override
    public void dismiss() {
        if (isShowing) {
            // Drops the pending timed fade-out so it cannot fire after this hide.
            handler.removeCallbacksAndMessages(null);
            isShowing = false;
            setVisibility(View.GONE);
            // Reads the callback into a local, runs it, then clears the field so it runs only once
            // per show.
            Function0<Unit> doOnFinish = this.doOnFinish;
            if (doOnFinish != null) {
                doOnFinish.invoke();
            }
            this.doOnFinish = null;
        }
    }

    @Override
    public void fadeOut() {
        if (isShowing) {
            handler.removeCallbacksAndMessages(null);
            isShowing = false;
            // isShowing is cleared before animating, so the timed call and repeated calls do
            // nothing; hiding and the finish callback wait for the fade to end.
            animate().alpha(0.0F).withEndAction(() -> {
                setVisibility(View.GONE);
                if (doOnFinish != null) {
                    doOnFinish.invoke();
                }
                doOnFinish = null;
            });
        }
    }

    public final Function0<Unit> getDoOnFinish() {
        return doOnFinish;
    }

    public final RecyclerView getVictim() {
        return (RecyclerView) victimHolder.reference.get();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }
        // Alpha 128 out of 255 gives a roughly half-transparent dark gray layer over the whole
        // overlay.
        canvas.drawARGB(128, 45, 45, 45);
        RecyclerView victim = getVictim();
        if (victim == null) {
            return;
        }
        RecyclerView.Adapter adapter = victim.getAdapter();
        if (adapter == null) {
            return;
        }
        // Keeps visible children whose adapter position is valid and whose item is a new-order
        // entry that asks for the animation; any adapter other than the order list adapter yields
        // no rows.
        Sequence<Pair<Integer, View>> sequence = SequencesKt.filter(
                SequencesKt.map(SequencesKt.filter(ViewGroupKt.getChildren(victim), child -> child.getVisibility() == View.VISIBLE),
                        child -> new Pair<>(victim.getChildAdapterPosition(child), child)),
                pair -> adapter instanceof OrderListAdapter && pair.getFirst() != RecyclerView.NO_POSITION
                        && ((OrderListAdapter) adapter).getItemAt(pair.getFirst()) instanceof NewOrderEntry
                        && ((NewOrderEntry) ((OrderListAdapter) adapter).getItemAt(pair.getFirst())).shouldShowNewOrderAnimation());
        // Keyed by adapter position, so a repeated position keeps its last child.
        Map map = new LinkedHashMap<>();
        Iterator iterator = sequence.iterator();
        while (iterator.hasNext()) {
            Pair pair = (Pair) iterator.next();
            map.put(pair.getFirst(), pair.getSecond());
        }
        // Redraw the matching children on top of the dimmed background, in key order
        Iterator entries = MapsKt.toSortedMap(map).entrySet().iterator();
        while (entries.hasNext()) {
            View child = (View) ((Map.Entry) entries.next()).getValue();
            canvas.save();
            int[] location = this.location;
            child.getLocationInWindow(location);
            int top = location[1];
            float translationX = child.getTranslationX();
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            // Shifts by the child's horizontal translation plus its start margin, and by its
            // window top minus the overlay's cached window top; for example, a child at 300 under
            // an overlay at 100 is drawn 200 pixels down.
            canvas.translate(translationX + (layoutParams instanceof ViewGroup.MarginLayoutParams
                    ? ((ViewGroup.MarginLayoutParams) layoutParams).getMarginStart() : 0), (float) top - getTopInWindow());
            child.draw(canvas);
            // Restoring after each child keeps the translations from adding up across rows.
            canvas.restore();
        }
    }

    @Override
    public void onStart() {
        // Only the first call while hidden schedules a timeout; repeated calls while showing do
        // nothing.
        if (!isShowing) {
            Handler handler = this.handler;
            long timeout = getTimeout();
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    VictimOverlayView.this.fadeOut();
                }
            }, timeout);
            isShowing = true;
            // Cancels any running fade and resets alpha, because a finished fade-out leaves the
            // view at alpha 0.
            animate().cancel();
            setAlpha(1.0F);
            setVisibility(View.VISIBLE);
            invalidate();
        }
    }

    public final void setDoOnFinish(Function0<Unit> doOnFinish) {
        this.doOnFinish = doOnFinish;
    }

    public final void setVictim(RecyclerView view) {
        VictimHolder holder = this.victimHolder;
        // Unregisters from the previous list's current adapter before switching, so that list no
        // longer notifies this overlay.
        RecyclerView current = (RecyclerView) holder.reference.get();
        if (current != null) {
            RecyclerView.Adapter adapter = current.getAdapter();
            if (adapter != null) {
                adapter.unregisterAdapterDataObserver(holder.observer);
            }
        }
        if (view != null) {
            RecyclerView.Adapter adapter = view.getAdapter();
            if (adapter != null) {
                adapter.registerAdapterDataObserver(holder.observer);
            }
        }
        if (view != null) {
            view.setItemAnimator(new NotifyingItemAnimator((ItemAnimatorListener) holder.owner));
        }
        // Stored weakly, so the overlay does not keep the list alive; passing null detaches the
        // list.
        holder.reference = new WeakReference<>(view);
    }
}
