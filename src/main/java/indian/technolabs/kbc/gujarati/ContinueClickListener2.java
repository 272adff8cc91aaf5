/*
 * Stops the question clock, then opens the paplu dialog. At level 7 or below it cancels
 * questionTimer and the player; above that it calls cancelTimer.
 */
package indian.technolabs.kbc.gujarati;

import android.view.View;

class ContinueClickListener2 implements View.OnClickListener {

    final PlayKbc activity;

    ContinueClickListener2(PlayKbc act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        if (activity.currentLevel <= 7) {
	    activity.questionTimer.cancel();
	    if (activity.player != null) {
		activity.player.stop();
	    }
        } else {
	    activity.cancelTimer();
        }

        activity.showPapluDialog();
    }
}
