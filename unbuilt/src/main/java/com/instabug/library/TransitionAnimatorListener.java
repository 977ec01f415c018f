/*
 * Keeps a transition's record of running animators in step with their lifecycle. Each animator
 * joins the transition's current list when it starts, and when it ends it leaves both that list
 * and the shared running-animators map.
 */
package com.instabug.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class TransitionAnimatorListener extends AnimatorListenerAdapter {
   public final BaseTransition transition;
   public final AnimatorMap runningAnimators;

   public TransitionAnimatorListener(BaseTransition transition, AnimatorMap runningAnimators) {
      this.transition = transition;
      this.runningAnimators = runningAnimators;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      this.runningAnimators.remove(animator);
      this.transition.currentAnimators.remove(animator);
   }

   @Override
   public void onAnimationStart(Animator animator) {
      this.transition.currentAnimators.add(animator);
   }
}
