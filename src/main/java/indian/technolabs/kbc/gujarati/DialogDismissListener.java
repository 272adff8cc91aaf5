/*
 * Uses the same resume logic as DialogCancelListener, but as a DialogInterface button handler. The
 * dialog passed in is dismissed before the timer branch runs.
 */
package indian.technolabs.kbc.gujarati;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

    final PlayKbc activity;

    DialogDismissListener(PlayKbc act) {
	activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
	dialog.dismiss();

	if (activity.currentLevel <= 7) {
	    activity.startQuestionTimer();
	    activity.playTickTockLoop();
	} else {
	    activity.cancelTimer();
	}
    }
}
