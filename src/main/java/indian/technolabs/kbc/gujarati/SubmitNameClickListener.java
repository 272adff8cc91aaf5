/*
 * Handles two-step name entry: the first tap reveals the name field, and later taps submit the
 * trimmed name to open the cheque screen.
 */
package indian.technolabs.kbc.gujarati;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class SubmitNameClickListener implements View.OnClickListener {
	final PlayKbc activity;
	private final EditText editText;

	SubmitNameClickListener(PlayKbc activity, EditText text) {
		this.activity = activity;
		this.editText = text;
	}

	@Override
	public void onClick(View v) {
		if (!activity.nameFieldShown) {
			editText.setVisibility(View.VISIBLE);
			activity.nameFieldShown = true;
		} else {
			String playerName = editText.getText().toString().trim();

			// A name that is empty after trimming only shows a toast, so a name of spaces alone
			// never passes.
			if (playerName.equalsIgnoreCase("")) {
				Toast.makeText(activity, activity.getResources().getString(R.string.toast_create_cheque), Toast.LENGTH_SHORT).show();
			} else {
				if (activity.dialogMain.isShowing())
					activity.dialogMain.dismiss();
				if (activity.player != null)
					activity.player.stop();
				Intent intent = new Intent(activity, Share.class);
				// Share uses this index into its amount arrays, so level 5 shows entry 4.
				intent.putExtra("Index", activity.currentLevel - 1);
				intent.putExtra("PlayeName", playerName);
				activity.startActivity(intent);
				// The interstitial is scheduled after Share starts and before this activity
				// finishes.
				activity.scheduleInterstitial();
				activity.finish();
			}
		}
	}
}
