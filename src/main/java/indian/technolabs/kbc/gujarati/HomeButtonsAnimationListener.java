/*
 * Makes the five home screen buttons unclickable while an animation runs and clickable again when
 * it ends, so taps during the animation are ignored. Nothing happens on repeat, so a repeating
 * animation keeps them blocked until it ends.
 */
package indian.technolabs.kbc.gujarati;

import android.view.animation.Animation;

class HomeButtonsAnimationListener implements Animation.AnimationListener {
    final HomeKbc owner;
    HomeButtonsAnimationListener(HomeKbc homekbc) {
        owner = homekbc;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.playButton.setClickable(true);
        owner.helpButton.setClickable(true);
        owner.updateButton.setClickable(true);
        owner.shareButton.setClickable(true);
        owner.playHindiButton.setClickable(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        owner.playButton.setClickable(false);
        owner.helpButton.setClickable(false);
        owner.updateButton.setClickable(false);
        owner.shareButton.setClickable(false);
        owner.playHindiButton.setClickable(false);
    }


}
