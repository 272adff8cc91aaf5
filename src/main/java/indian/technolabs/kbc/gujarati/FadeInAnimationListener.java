/*
 * Listens to the animation that brings the game screen back. At its start it makes all four
 * answers and the lifeline buttons clickable again and calls the game's fadeIn. At its end it
 * hides slideLayout and pins fadeLayout at full opacity.
 */
package indian.technolabs.kbc.gujarati;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class FadeInAnimationListener implements Animation.AnimationListener {
    final PlayKbc  owner;

    FadeInAnimationListener(PlayKbc playkbc) {
        owner = playkbc;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE, so the panel also stops taking layout space.
        owner.slideLayout.setVisibility(View.GONE);
        // A zero-length alpha animation from 1 to 1 with fillAfter keeps fadeLayout fully opaque.
        // It replaces the half-opaque state that FadeOutAnimationListener leaves behind.
        AlphaAnimation alphaanimation = new AlphaAnimation(1F, 1F);
        alphaanimation.setDuration(0L);
        alphaanimation.setFillAfter(true);
        owner.fadeLayout.startAnimation(alphaanimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        owner.option1Button.setClickable(true);
        owner.option2Button.setClickable(true);
        owner.option3Button.setClickable(true);
        owner.option4Button.setClickable(true);
        owner.fiftyFiftyButton.setClickable(true);
        owner.doubleDeepButton.setClickable(true);
        owner.skipButton.setClickable(true);
        owner.papluButton.setClickable(true);
        owner.audiencePollButton.setClickable(true);
        owner.fadeIn();
    }
}
