/*
 * When the animation it listens to ends, it attaches the animation given at construction to
 * slideLayout through setAnimation, chaining one animation after another. Start and repeat do
 * nothing.
 */
package indian.technolabs.kbc.gujarati;

import android.view.animation.Animation;

class SetAnimationListener implements Animation.AnimationListener {
    final PlayKbc owner;
    private final Animation animation;

    SetAnimationListener(PlayKbc playkbc, Animation animation1) {
        owner = playkbc;
        animation = animation1;
    }

    @Override
    public void onAnimationEnd(Animation animation1) {
        owner.slideLayout.setAnimation(animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation1) {
    }

    @Override
    public void onAnimationStart(Animation animation1) {
    }
}
