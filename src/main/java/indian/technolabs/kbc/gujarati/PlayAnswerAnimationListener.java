/*
 * Drives the reveal of a question's options. At the start it stops any sound, fills the four
 * buttons from optionA to optionD at questionIndex, resets their backgrounds, slides options 2 to
 * 4 with slideDownAnim and blocks all answer and lifeline taps. At the end it unblocks them, picks
 * the timer and the tick-tock sound from currentLevel and newTimerOnReveal, and clears
 * revealRunning.
 */
package indian.technolabs.kbc.gujarati;

import android.view.animation.Animation;

class PlayAnswerAnimationListener implements Animation.AnimationListener {
    final PlayKbc owner;
    PlayAnswerAnimationListener(PlayKbc playkbc) {
        owner = playkbc;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (owner.player != null) {
            owner.player.stop();
        }


        owner.option1Button.setClickable(true);
        owner.option2Button.setClickable(true);
        owner.option3Button.setClickable(true);
        owner.option4Button.setClickable(true);
        owner.fiftyFiftyButton.setClickable(true);
        owner.doubleDeepButton.setClickable(true);
        owner.skipButton.setClickable(true);
        owner.papluButton.setClickable(true);
        owner.audiencePollButton.setClickable(true);

        // With newTimerOnReveal set, levels up to 3 call startTimer30. Levels 4 to 7 set wonAmount
        // to 40000, cancel questionTimer and call startTimer60. Level 8 and above also set
        // wonAmount to 640000 and call cancelTimer. For example, level 5 cancels the old timer,
        // calls startTimer60 and starts the tick-tock loop.
        if (owner.newTimerOnReveal) {
            if (owner.currentLevel <= 3) {
                owner.startTimer30();
                owner.playTickTockLoop();
            } else if (owner.currentLevel >= 4) {
                owner.wonAmount = 40000;
                owner.questionTimer.cancel();

                if (owner.currentLevel <= 7) {
                    owner.startTimer60();
                    owner.playTickTockLoop();

                } else if (owner.currentLevel >= 8) {
                    owner.wonAmount = 640000;
                    owner.cancelTimer();
                }
            }
        } else {
            // Without newTimerOnReveal, no timer is started here. Up to level 7 only the tick-tock
            // loop restarts and the flag is set, so the next reveal starts a timer.
            if (owner.player != null) {
                owner.player.stop();
            }
            if (owner.currentLevel <= 7) {
                owner.playTickTockLoop();
                owner.newTimerOnReveal = true;
            }

        }

        // Cleared last, after the buttons and timers are set up.
        owner.revealRunning = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (owner.player != null) {
            owner.player.stop();
        }
        // questionIndex must be a valid index into the option arrays that QuestionLoaderThread
        // fills.
        owner.option1Button.setText(owner.optionA[owner.questionIndex]);
        owner.option2Button.setText(owner.optionB[owner.questionIndex]);
        owner.option3Button.setText(owner.optionC[owner.questionIndex]);
        owner.option4Button.setText(owner.optionD[owner.questionIndex]);

        owner.option1Button.setBackgroundResource(R.drawable.answera);
        owner.option2Button.setBackgroundResource(R.drawable.answerb);
        owner.option3Button.setBackgroundResource(R.drawable.answerc);
        owner.option4Button.setBackgroundResource(R.drawable.answerd);

        // Only options 2 to 4 get the slide; option 1 changes text and background in place.
        owner.option2Button.startAnimation(owner.slideDownAnim);
        owner.option3Button.startAnimation(owner.slideDownAnim);
        owner.option4Button.startAnimation(owner.slideDownAnim);

        owner.option1Button.setClickable(false);
        owner.option2Button.setClickable(false);
        owner.option3Button.setClickable(false);
        owner.option4Button.setClickable(false);
        owner.fiftyFiftyButton.setClickable(false);
        owner.doubleDeepButton.setClickable(false);
        owner.skipButton.setClickable(false);
        owner.papluButton.setClickable(false);
        owner.audiencePollButton.setClickable(false);
    }
}
