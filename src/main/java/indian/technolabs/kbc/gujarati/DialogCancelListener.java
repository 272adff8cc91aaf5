/*
 * Closes the exit dialog and resumes play. At level 7 or below the question timer and tick-tock
 * loop restart; above that cancelTimer is called.
 */
package indian.technolabs.kbc.gujarati;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {

    final PlayKbc activity;

    DialogCancelListener(PlayKbc act) {
	activity = act;
    }

    @Override
    public void onClick(View v) {
	if (activity.currentLevel <= 7) {
	    activity.startQuestionTimer();
	    activity.playTickTockLoop();
	    activity.dialogExit.dismiss();
	} else {
	    activity.dialogExit.dismiss();
	    activity.cancelTimer();
	}
    }
}
