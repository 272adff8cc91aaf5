package indian.technolabs.kbc.gujarati;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides slideLayout once the animation ends. GONE, so it takes no space.
 */
class HideViewAnimationListener implements Animation.AnimationListener {
    final PlayKbc owner;

    HideViewAnimationListener(PlayKbc playkbc) {
        owner = playkbc;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.slideLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
