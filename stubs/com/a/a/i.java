// Stand-in for the property animator library the home screen calls; it hands the work on to
// android.animation.ObjectAnimator.
package com.a.a;

import android.animation.ObjectAnimator;

public final class i {
    private final ObjectAnimator animator;

    private i(ObjectAnimator animator) {
        this.animator = animator;
    }

    public static i a(Object target, String property, float[] values) {
        return new i(ObjectAnimator.ofFloat(target, property, values));
    }

    /** Sets the duration in milliseconds. */
    public i a(long duration) {
        animator.setDuration(duration);
        return this;
    }

    /** Starts the animation. */
    public void a() {
        animator.start();
    }
}
