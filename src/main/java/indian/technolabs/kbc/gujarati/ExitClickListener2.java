/*
 * Handles quitting mid-game by clamping the current level to a fixed step before showing the win
 * dialog.
 */
package indian.technolabs.kbc.gujarati;

import android.view.View;

class ExitClickListener2 implements View.OnClickListener {

    final PlayKbc activity;

    ExitClickListener2(PlayKbc act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        if (activity.dialogMain.isShowing()) {
            activity.dialogMain.dismiss();
        }

        // Levels up to 3 skip the win dialog: an interstitial is scheduled and the activity
        // finishes. Levels 4 to 7 become 4 and levels from 8 become 8, so quitting at level 6
        // shows the win dialog for level 4.
        if (activity.currentLevel <= 3) {
            activity.scheduleInterstitial();
            activity.finish();
        } else if (activity.currentLevel >= 4 && activity.currentLevel <= 7) {
            activity.currentLevel = 4;
            activity.showWinDialog();
        } else if (activity.currentLevel >= 8) {
            activity.currentLevel = 8;
	    activity.showWinDialog();
        }

        if (activity.player != null) {
            activity.player.stop();
        }
    }
}
