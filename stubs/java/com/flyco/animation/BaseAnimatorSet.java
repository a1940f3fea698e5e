// Stand-in for FlycoDialog's com.flyco.animation.BaseAnimatorSet (FlycoDialog_Lib is not served by any registry):
// an enter or exit animation that a dialog plays on its content view.
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimatorSet {
    protected long duration = 500;

    /** Adds this animation's animators for view to set. */
    protected abstract void setAnimation(AnimatorSet set, View view);

    /** Plays the animation on view; listener (may be null) hears when it ends. */
    public void playOn(View view, Animator.AnimatorListener listener) {
        AnimatorSet set = new AnimatorSet();
        setAnimation(set, view);
        set.setDuration(duration);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }
}
