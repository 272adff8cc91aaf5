/*
 * Resumes play from a dialog. The timer and tick-tock loop restart only when currentLevel is 7 or
 * lower, and the dialog closes last.
 */
package indian.technolabs.kbc.gujarati;

import android.content.DialogInterface;

class ResetDialogListener implements DialogInterface.OnClickListener {
	final PlayKbc activity;

	ResetDialogListener(PlayKbc activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (activity.currentLevel <= 7) {
			activity.startQuestionTimer();
			activity.playTickTockLoop();
		}
		// answerChances goes back to 0 after play resumes.
		activity.answerChances = 0;
		dialog.dismiss();
	}
}
