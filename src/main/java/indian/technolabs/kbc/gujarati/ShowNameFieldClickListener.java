/*
 * Shows slideLayout and starts its slide-in only when it is GONE, so taps while it is VISIBLE or
 * INVISIBLE do nothing.
 */
package indian.technolabs.kbc.gujarati;

import android.view.View;

class ShowNameFieldClickListener implements View.OnClickListener {
	final PlayKbc activity;

	ShowNameFieldClickListener(PlayKbc activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.slideLayout.getVisibility() == View.GONE) {
			activity.slideLayout.setVisibility(View.VISIBLE);
			activity.slideInFromRight();
		}
	}
}
