package indian.technolabs.kbc.gujarati;

import android.content.DialogInterface;

class ConfirmExitListener implements DialogInterface.OnClickListener {
	final PlayKbc activity;

	ConfirmExitListener(PlayKbc activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The running timer is cancelled before scheduleInterstitial runs, then the activity
		// finishes.
		activity.cancelTimer();

		activity.scheduleInterstitial();

		activity.finish();

	}
}
