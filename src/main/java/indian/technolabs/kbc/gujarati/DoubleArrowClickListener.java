/*
 * Handles a tap on the skip choice in the PlayKbc main dialog. Every path closes dialogMain and,
 * when currentLevel is at most 7, restarts the question timer and the tick-tock loop. Only the
 * first take changes state, turning on skipButton and setting skipAvailable. One already-taken
 * path also adds a toast.
 */
package indian.technolabs.kbc.gujarati;

import android.view.View;
import android.widget.Toast;

class DoubleArrowClickListener implements View.OnClickListener {
	final PlayKbc activity;

	DoubleArrowClickListener(PlayKbc activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// Same rule as the double dip, keyed on skipCount and skipAvailable. skipCount goes from 1
		// to 3, and every other count that was at 1 also moves to 3.
		if (!activity.skipAvailable) {
			if (activity.skipCount == 1) {
				activity.papluButton.setBackgroundResource(R.drawable.powerpapluwong);
				activity.papluButton.setEnabled(false);
				activity.fiftyFiftyCount = activity.fiftyFiftyCount + 2;
				activity.doubleDipCount = activity.doubleDipCount + 2;
				activity.skipCount = activity.skipCount + 2;
				activity.audiencePollCount = activity.audiencePollCount + 2;
				// The button is turned on and given its new background after the counts change,
				// and skipAvailable is set true so a later tap takes the already-taken branch.
				activity.skipButton.setEnabled(true);
				activity.skipButton.setBackgroundResource(R.drawable.doublearroww);
				activity.skipAvailable = true;
				activity.dialogMain.dismiss();
				if (activity.currentLevel <= 7) {
					activity.startQuestionTimer();
					activity.playTickTockLoop();
				}
			} else {
				// Skip is not available and the count is not 1, such as 3 after another lifeline
				// was taken; nothing changes beyond closing the dialog and resuming the timer.
				activity.dialogMain.dismiss();
				if (activity.currentLevel <= 7) {
					activity.startQuestionTimer();
					activity.playTickTockLoop();
				}
			}
		} else {
			// Already taken. A count below 2 only adds a toast.
			if (activity.skipCount >= 2) {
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
