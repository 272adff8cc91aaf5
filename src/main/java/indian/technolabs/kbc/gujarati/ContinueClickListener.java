/*
 * Closes dialogMain. At levels up to 7 the question timer and tick-tock loop restart; above 7 the
 * timer is cancelled instead.
 */
package indian.technolabs.kbc.gujarati;

import android.view.View;

class ContinueClickListener implements View.OnClickListener {
	final PlayKbc activity;

	ContinueClickListener(PlayKbc activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.currentLevel <= 7) {
			activity.startQuestionTimer();

			activity.playTickTockLoop();
		} else {
			activity.cancelTimer();
		}
		activity.dialogMain.dismiss();
	}
}
