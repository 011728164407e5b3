/*
 * Keeps a list of color transitions, each pairing a color array with a value animator, and tracks
 * which animator is running. Adding a transition attaches one shared end listener, so the
 * running-animator reference is dropped when that animator finishes.
 */
package com.synevik.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class ColorTransitionTracker {
  @Nullable
  ValueAnimator runningAnimator = null;
  
  private final ArrayList<ColorTransition> transitions = new ArrayList<>();
  
  @Nullable
  private ColorTransition pending = null;
  
  // Clears the running animator once it ends.
  private final Animator.AnimatorListener animatorEndListener = new AnimatorListenerAdapter() {
    @Override
    public void onAnimationEnd(Animator animator) {
      ColorTransitionTracker tracker = ColorTransitionTracker.this;
      // The identity check means an older animator ending does not clear a newer one that has
      // since become the running animator.
      if (tracker.runningAnimator == animator) {
        tracker.runningAnimator = null;
      }
    }
  };
  
  public void addTransition(int[] colors, ValueAnimator animator) {
    ColorTransition colorTransition = new ColorTransition(colors, animator);
    animator.addListener(this.animatorEndListener);
    this.transitions.add(colorTransition);
  }
  
  static class ColorTransition {
    final ValueAnimator animator;
    
    final int[] colors;
    
    ColorTransition(int[] colors, ValueAnimator animator) {
      this.colors = colors;
      this.animator = animator;
    }
  }
}
