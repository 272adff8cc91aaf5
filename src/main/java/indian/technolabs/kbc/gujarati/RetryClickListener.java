/*
 * Cancels the poll dialog if it is showing, then resumes play. At level 7 or below it restarts the
 * question timer and tick-tock loop; above that it calls cancelTimer.
 */
package indian.technolabs.kbc.gujarati;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final PlayKbc activity;

    RetryClickListener(PlayKbc act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        if (activity.dialogPoll.isShowing()) {
            activity.dialogPoll.cancel();
        }

        if (activity.currentLevel <= 7) {
	    activity.startQuestionTimer();
	    activity.playTickTockLoop();
        } else {
	    activity.cancelTimer();
        }
    }
}
