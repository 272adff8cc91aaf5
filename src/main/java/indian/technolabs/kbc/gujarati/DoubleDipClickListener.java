package indian.technolabs.kbc.gujarati;

import android.view.View;
import android.widget.Toast;

class DoubleDipClickListener implements View.OnClickListener {
	final PlayKbc activity;

	DoubleDipClickListener(PlayKbc activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// doubleDipAvailable false with doubleDipCount at 1 means the lifeline is taken now. Adding
		// 2 to all four counts moves any count at 1 to 3, so the == 1 test fails in every lifeline
		// handler afterwards. For example, doubleDipCount goes from 1 to 3.
		if (!activity.doubleDipAvailable) {
			if (activity.doubleDipCount == 1) {
				activity.papluButton.setBackgroundResource(R.drawable.powerpapluwong);
				activity.papluButton.setEnabled(false);
				activity.fiftyFiftyCount = activity.fiftyFiftyCount + 2;
				activity.skipCount = activity.skipCount + 2;
				activity.doubleDipCount = activity.doubleDipCount + 2;
				activity.audiencePollCount = activity.audiencePollCount + 2;
				activity.doubleDeepButton.setEnabled(true);
				activity.doubleDeepButton.setBackgroundResource(R.drawable.dobledipp);
				activity.doubleDipAvailable = true;
				activity.dialogMain.dismiss();
				// The timer and tick-tock restart only up to level 7, on every path.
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
			// Already taken. A count below 2 only adds a toast.
			if (activity.doubleDipCount >= 2) {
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
