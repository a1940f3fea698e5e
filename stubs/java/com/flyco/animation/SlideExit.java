// Stand-in for FlycoDialog's com.flyco.animation.SlideExit animations (not served by any registry):
// only SlideBottomExit, the exit animation the app's dialogs use.
package com.flyco.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public final class SlideExit {
    private SlideExit() {
    }

    /** Slides the view down off the screen while fading it out. */
    public static class SlideBottomExit extends BaseAnimatorSet {
        public SlideBottomExit() {
            duration = 300;
        }

        @Override
        protected void setAnimation(AnimatorSet set, View view) {
            float distance = view.getResources().getDisplayMetrics().heightPixels;
            set.playTogether(
                    ObjectAnimator.ofFloat(view, "translationY", 0f, distance),
                    ObjectAnimator.ofFloat(view, "alpha", 1f, 0f));
        }
    }
}
