/*
 * Spends the audience-poll lifeline once. It disables and reskins the button, clears the flag,
 * counts the use and stops the question clock. The poll is shown only while no other lifeline has
 * been used on this question; otherwise an exit alert appears instead.
 */
package indian.technolabs.kbc.gujarati;

import android.view.View;

class AudienceLifelineListener implements View.OnClickListener {

    final PlayKbc activity;

    AudienceLifelineListener(PlayKbc act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        if (activity.audiencePollAvailable) {
            activity.audiencePollButton.setEnabled(false);
            activity.audiencePollButton.setBackgroundResource(R.drawable.audiancewrong);
            activity.audiencePollAvailable = false;
            ++activity.audiencePollCount;

            if (activity.noLifelineUsedYet) {
		activity.showAudiencePoll();
                // Levels up to 7 run questionTimer and a sound that are stopped directly, while
                // later levels go through cancelTimer; the else branch below repeats this split.
                if (activity.currentLevel <= 7) {
		    activity.questionTimer.cancel();
		    if (activity.player != null) {
                	activity.player.stop();
		    }
                } else {
		    activity.cancelTimer();
                }
            } else {
                if (activity.currentLevel <= 7) {
		    activity.questionTimer.cancel();
		    if (activity.player != null) {
                	activity.player.stop();
		    }
                } else {
		    activity.cancelTimer();
                }

		activity.showExitAlert();
            }
        }
    }
}
