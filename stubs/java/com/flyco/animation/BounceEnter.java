// Stand-in for FlycoDialog's com.flyco.animation.BounceEnter animations (not served by any registry):
// only BounceTopEnter, the enter animation the app's dialogs use.
package com.flyco.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public final class BounceEnter {
    private BounceEnter() {
    }

    /** Drops the view in from above, bounces once and fades it in. */
    public static class BounceTopEnter extends BaseAnimatorSet {
        public BounceTopEnter() {
            duration = 700;
        }

        @Override
        protected void setAnimation(AnimatorSet set, View view) {
            float drop = 250 * view.getResources().getDisplayMetrics().density;
            set.playTogether(
                    ObjectAnimator.ofFloat(view, "alpha", 0f, 1f, 1f, 1f),
                    ObjectAnimator.ofFloat(view, "translationY", -drop, 30f, -10f, 0f));
        }
    }
}
