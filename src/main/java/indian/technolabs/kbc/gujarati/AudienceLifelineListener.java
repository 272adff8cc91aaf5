package indian.technolabs.kbc.gujarati;

import android.view.View;

class AudienceLifelineListener implements View.OnClickListener {

    final PlayKbc activity;

    AudienceLifelineListener(PlayKbc act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        if (activity.soundEnabledAk) {
            activity.audiencePollButton.setEnabled(false);
            activity.audiencePollButton.setBackgroundResource(R.drawable.audiancewrong);
            activity.soundEnabledAk = false;
            ++activity.flagT;

            if (activity.soundEnabledAj) {
		activity.showAudiencePoll();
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
