/*
 * Counterpart of FadeInAnimationListener. When the animation starts, it blocks taps on all four
 * answers and the lifeline buttons and calls fadeOut. When it ends, it holds fadeLayout at half
 * opacity.
 */
package indian.technolabs.kbc.gujarati;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class FadeOutAnimationListener implements Animation.AnimationListener {
    final PlayKbc  owner;

    FadeOutAnimationListener(PlayKbc playkbc) {
        owner = playkbc;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Duration 0 with fillAfter leaves the layout at alpha 0.5 until another animation on
        // fadeLayout replaces it.
        AlphaAnimation alphaanimation = new AlphaAnimation(0.5F, 0.5F);
        alphaanimation.setDuration(0L);
        alphaanimation.setFillAfter(true);
        owner.fadeLayout.startAnimation(alphaanimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        owner.option1Button.setClickable(false);
        owner.option2Button.setClickable(false);
        owner.option3Button.setClickable(false);
        owner.option4Button.setClickable(false);
        owner.fiftyFiftyButton.setClickable(false);
        owner.doubleDeepButton.setClickable(false);
        owner.skipButton.setClickable(false);
        owner.papluButton.setClickable(false);
        owner.audiencePollButton.setClickable(false);
        owner.fadeOut();
    }
}
