/*
 * Responds to a dialogMain button based on the fifty-fifty state. When fifty-fifty is spent and
 * fiftyFiftyCount is exactly 1, it uses up the paplu button, restores fifty-fifty and adds 2 to
 * every lifeline counter. Every path dismisses dialogMain and, at level 7 or below, restarts the
 * question timer and tick sound.
 */
package indian.technolabs.kbc.gujarati;

import android.view.View;
import android.widget.Toast;

class FiftyFiftyListener implements View.OnClickListener {

    final PlayKbc activity;

    FiftyFiftyListener(PlayKbc act) {
	activity = act;
    }

    @Override
    public void onClick(View v) {
	if (!activity.fiftyFiftyAvailable) {
	    if (activity.fiftyFiftyCount == 1) {
		activity.papluButton.setBackgroundResource(R.drawable.powerpapluwong);
		activity.papluButton.setEnabled(false);

		// Each counter rises by 2, so a fiftyFiftyCount of 1 becomes 3, which no longer matches
		// the == 1 test above.
		activity.doubleDipCount += 2;
		activity.skipCount += 2;
		activity.fiftyFiftyCount += 2;
		activity.audiencePollCount += 2;

		activity.fiftyFiftyButton.setEnabled(true);
		activity.fiftyFiftyButton.setBackgroundResource(R.drawable.fiftyfifty);
		activity.fiftyFiftyAvailable = true;

		if (activity.currentLevel <= 7) {
		    activity.startQuestionTimer();
		    activity.playTickTockLoop();
		}

		activity.dialogMain.dismiss();
	    } else {
		activity.dialogMain.dismiss();
		if (activity.currentLevel <= 7) {
		    activity.startQuestionTimer();
		    activity.playTickTockLoop();
		}
	    }
	} else {
	    // With fifty-fifty still available, a count below 2 also shows the toast_use_lifeline
	    // message; otherwise play simply resumes.
	    if (activity.fiftyFiftyCount >= 2) {
		if (activity.currentLevel <= 7) {
		    activity.startQuestionTimer();
		    activity.playTickTockLoop();
		}
		activity.dialogMain.dismiss();
	    } else {
		if (activity.currentLevel <= 7) {
		    activity.startQuestionTimer();
		    activity.playTickTockLoop();
		}
		activity.dialogMain.dismiss();
		Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.toast_use_lifeline), Toast.LENGTH_SHORT).show();
	    }
	}
    }
}
