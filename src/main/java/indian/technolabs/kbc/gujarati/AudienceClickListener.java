/*
 * Handles a tap on the audience poll choice in the PlayKbc main dialog. Each of the four paths
 * dismisses dialogMain and, when currentLevel is 7 or lower, restarts the question timer and the
 * tick-tock loop. Only the first-take path changes lifeline state, and one already-taken path also
 * shows a toast.
 */
package indian.technolabs.kbc.gujarati;

import android.view.View;
import android.widget.Toast;

class AudienceClickListener implements View.OnClickListener {
    final PlayKbc activity;

    AudienceClickListener(PlayKbc activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same rule keyed on audiencePollCount and audiencePollAvailable. audiencePollCount goes
        // from 1 to 3, and the other counts that were at 1 move to 3, so no other handler's == 1
        // test passes. This path also sets noLifelineUsedYet.
        if (!activity.audiencePollAvailable) {
            if (activity.audiencePollCount == 1) {
                // Taking this lifeline also swaps the paplu button's background and disables it,
                // as the double dip and skip handlers do.
                activity.papluButton.setBackgroundResource(R.drawable.powerpapluwong);
                activity.papluButton.setEnabled(false);
                activity.doubleDipCount = activity.doubleDipCount + 2;
                activity.skipCount = activity.skipCount + 2;
                activity.fiftyFiftyCount = activity.fiftyFiftyCount + 2;
                activity.audiencePollCount = activity.audiencePollCount + 2;
                activity.audiencePollButton.setEnabled(true);
                activity.audiencePollButton.setBackgroundResource(R.drawable.audiance);
                activity.audiencePollAvailable = true;
                activity.noLifelineUsedYet = true;
                // Levels above 7 leave the timer off: at currentLevel 7 it restarts, at 8 it does
                // not.
                if (activity.currentLevel <= 7) {
                    activity.startQuestionTimer();
                    activity.playTickTockLoop();
                }
                activity.dialogMain.dismiss();
            } else {
                activity.dialogMain.dismiss();
                if (activity.currentLevel <= 7) {
                    activity.startQuestionTimer();
                    activity.playTickTockLoop();
                }
            }
        } else {
            // Already taken. A count below 2 only adds a toast.
            if (activity.audiencePollCount >= 2) {
                // This branch and the toast branch below differ only in the toast; both resume the
                // timer and close the dialog.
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
