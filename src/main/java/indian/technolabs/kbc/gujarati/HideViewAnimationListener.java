package indian.technolabs.kbc.gujarati;

import android.view.animation.Animation;

/**
 * Hides slideLayout once the animation ends. The value 8 is View.GONE, so it takes no space.
 */
class HideViewAnimationListener implements Animation.AnimationListener {
    final PlayKbc owner;

    HideViewAnimationListener(PlayKbc playkbc) {
        owner = playkbc;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.slideLayout.setVisibility(8);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
