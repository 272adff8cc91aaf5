package indian.technolabs.kbc.gujarati;

import android.view.View;

class QuitClickListener implements View.OnClickListener {
	final PlayKbc activity;

	QuitClickListener(PlayKbc activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// Music and dialog stop first, then scheduleInterstitial runs before finish.
		if (activity.player != null)
			activity.player.stop();
		if (activity.dialogMain.isShowing())
			activity.dialogMain.dismiss();

		activity.scheduleInterstitial();

		activity.finish();

	}
}
