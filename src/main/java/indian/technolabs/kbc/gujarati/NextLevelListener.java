/*
 * Raises currentLevel by one, cancels the timer and closes this dialog, then shows the win dialog
 * after the increment.
 */
package indian.technolabs.kbc.gujarati;

import android.content.DialogInterface;

class NextLevelListener implements DialogInterface.OnClickListener {
	final PlayKbc activity;

	NextLevelListener(PlayKbc activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.currentLevel++;
		activity.cancelTimer();
		dialog.dismiss();
		activity.showWinDialog();

	}
}
