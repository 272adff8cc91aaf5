/*
 * Runs one animation on the PlayKbc question screen: its start plays the question sound and locks
 * input, and its end starts slideDownAnim on option1Button; repeats do nothing.
 */
package indian.technolabs.kbc.gujarati;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
	final PlayKbc activity;

	AnimationEndListener(PlayKbc activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.option1Button.startAnimation(activity.slideDownAnim);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.playQuestionSound();
		// All nine answer and lifeline buttons become unclickable here, and this listener never
		// makes them clickable again.
		activity.option1Button.setClickable(false);
		activity.option2Button.setClickable(false);
		activity.option3Button.setClickable(false);
		activity.option4Button.setClickable(false);
		activity.fiftyFiftyButton.setClickable(false);
		activity.doubleDeepButton.setClickable(false);
		activity.skipButton.setClickable(false);
		activity.papluButton.setClickable(false);
		activity.audiencePollButton.setClickable(false);
		activity.revealRunning = true;
	}
}
