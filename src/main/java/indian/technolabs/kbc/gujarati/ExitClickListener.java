/*
 * Stops the timer and the music. At level 0 it schedules an interstitial and finishes the
 * activity; otherwise it shows the win dialog. dialogExit is dismissed in both cases.
 */
package indian.technolabs.kbc.gujarati;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
	final PlayKbc activity;

	ExitClickListener(PlayKbc activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.cancelTimer();

		if (activity.player != null) {
			activity.player.stop();

		}

		if (activity.currentLevel == 0) {
			activity.scheduleInterstitial();
			activity.finish();
		} else {
			activity.showWinDialog();
		}

		activity.dialogExit.dismiss();

	}
}
