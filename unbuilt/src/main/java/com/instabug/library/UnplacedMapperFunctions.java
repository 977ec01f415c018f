/*
 * Three independent static helpers. One decides by priority whether an animator may take over an
 * AnimationHolder, one enqueues a Retrofit Call after a builder configures its callback, and one
 * computes a height from OrderProgressInfo. They share no state, and each works only on its
 * arguments.
 */
package com.instabug.library;

import android.animation.ObjectAnimator;

import java.util.List;

import retrofit2.Call;

/**
 * Static functions that the shrinker had merged into JobsiteChipMapper, moved here word for word: no
 * caller of them is in the tree, and the classes they name are missing (the chip animation holder,
 * priority list and update listener; the call-back builder) or collide with other classes given the
 * same name (ResponseCallback, OrderProgressInfo). They wait here until their parts are joined.
 */
public final class UnplacedMapperFunctions {

    /**
     * Installs the animator on the holder unless a running animation has a higher priority
     * (an earlier position in {@link AnimationPriority#ORDER}).
     */
    public static final <P extends AnimationTarget> void attachAnimator(AnimationHolder holder, int priority, ObjectAnimator animator, P target) {
        // Read once; null means the holder has no animation, which leads straight to the install
        // at the end.
        ValuePair<Integer, ObjectAnimator> current = holder.currentAnimation;
        ObjectAnimator previous = null;
        Object result = null;
        if (current != null) {
            List<Integer> order = AnimationPriority.ORDER;
            // A lower index in the order list means a higher priority; a value missing from the
            // list has index -1 and so outranks every listed one.
            if (order.indexOf(priority) < order.indexOf(current.first)) {
                ValuePair<Integer, ObjectAnimator> running = holder.currentAnimation;
                if (running != null) {
                    previous = running.second;
                    result = previous;
                }
                // Update listeners are stripped from the replaced animator so it can no longer
                // write to the holder's target, though it is not cancelled here.
                if (result != null) {
                    previous.removeAllUpdateListeners();
                }
                Integer boxedPriority = priority;
                holder.currentAnimation = new ValuePair<>(boxedPriority, animator);
                // Only the installed animator gets this listener, and this method never calls
                // start on it.
                animator.addUpdateListener(new AnimationUpdateListener(holder, target));
            }
            // Marks that a current animation existed, so the fallback below is skipped even when
            // the new animator lost the priority check and was dropped.
            result = UnitValue.INSTANCE;
        }
        // Reached only when nothing was running, so the animator is installed without any priority
        // check.
        if (result == null) {
            Integer boxedPriority = priority;
            holder.currentAnimation = new ValuePair<>(boxedPriority, animator);
            animator.addUpdateListener(new AnimationUpdateListener(holder, target));
        }
    }

    /**
     * The builder fills in the callback's handlers before the call is enqueued, so no response can
     * arrive before they are set.
     */
    public static final <T> void executeWithCallback(Call<T> call, SingleArgFunction<? super ResponseCallback<T>, UnitValue> builder) {
        ResponseCallback<T> responseCallback = new ResponseCallback<>();
        builder.invoke(responseCallback);
        // Retrofit runs the call asynchronously and returns at once; a Call that was already
        // executed or enqueued throws IllegalStateException here.
        call.enqueue(responseCallback);
    }

    /**
     * Returns the summed footer, body and header height, but never less than the minimum height.
     */
    public static final float maxHeight(OrderProgressInfo orderProgressInfo) {
        // Example: footer 10, body 40 and header 20 sum to 70; with minimumHeight 100 the result
        // is 100, and with 50 it is 70.
        return Math.max(orderProgressInfo.footerHeight + orderProgressInfo.bodyHeight + orderProgressInfo.headerHeight, orderProgressInfo.minimumHeight);
    }
}
