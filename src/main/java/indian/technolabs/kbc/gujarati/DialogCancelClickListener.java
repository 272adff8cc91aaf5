/*
 * Closes dialogExit and resumes play. At levels up to 7 the tick-tock loop and timer restart;
 * above 7 the timer is cancelled.
 */
package indian.technolabs.kbc.gujarati;

import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
	final PlayKbc activity;

	DialogCancelClickListener(PlayKbc activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialogExit.dismiss();

		if (activity.currentLevel <= 7) {
			activity.playTickTockLoop();
			activity.startQuestionTimer();
		} else {
			activity.cancelTimer();
		}
	}
}
