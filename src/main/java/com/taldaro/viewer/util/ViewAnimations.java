/*
 * Hides a view, either at once or after an animation loaded from a resource id has played. When
 * animated, the view is set to GONE in the animation's end callback, so it stays visible until the
 * animation ends.
 */
package com.taldaro.viewer.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class ViewAnimations {

  public static void animateOutAndHide(Context context, final View view, int id) {
    Animation animation = AnimationUtils.loadAnimation(context, id);
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) { }

      @Override
      public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) { }
    });
    view.startAnimation(animation);
  }


  /**
   * When shouldAnimate is false, the anim id is never loaded and the view is hidden immediately.
   */
  public static void hideView(Context context, View view, int anim, boolean shouldAnimate) {
    if (shouldAnimate) {
      animateOutAndHide(context, view, anim);

    } else {
      view.setVisibility(View.GONE);
    }
  }
}
