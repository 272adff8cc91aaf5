package indian.technolabs.kbc.gujarati;

import android.view.View;
import android.widget.Toast;

class DoubleArrowClickListener implements View.OnClickListener {
	final PlayKbc activity;

	DoubleArrowClickListener(PlayKbc activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// Same rule as the double dip, keyed on flagS and soundEnabledAg. flagS goes from 1 to 3,
		// and every other flag that was at 1 also moves to 3.
		if (!activity.soundEnabledAg) {
			if (activity.flagS == 1) {
				activity.backButton.setBackgroundResource(R.drawable.powerpapluwong);
				activity.backButton.setEnabled(false);
				activity.flagQ = activity.flagQ + 2;
				activity.flagR = activity.flagR + 2;
				activity.flagS = activity.flagS + 2;
				activity.flagT = activity.flagT + 2;
				activity.skipButton.setEnabled(true);
				activity.skipButton.setBackgroundResource(R.drawable.doublearroww);
				activity.soundEnabledAg = true;
				activity.dialogMain.dismiss();
				// The timer and tick-tock restart only up to level 7.
				if (activity.currentLevel <= 7) {
					activity.startQuestionTimer();
					activity.playTickTockLoop();
				}
			} else {
				activity.dialogMain.dismiss();
				if (activity.currentLevel <= 7) {
					activity.startQuestionTimer();
					activity.playTickTockLoop();
				}
			}
		} else {
			// Already taken. A flag below 2 only adds a toast.
			if (activity.flagS >= 2) {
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
