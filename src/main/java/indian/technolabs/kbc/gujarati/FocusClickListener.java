/*
 * On a tap of the view it is attached to, makes the EditText given at construction focusable in
 * touch mode.
 */
package indian.technolabs.kbc.gujarati;

import android.view.View;
import android.widget.EditText;

class FocusClickListener implements View.OnClickListener {
	final PlayKbc activity;
	private final EditText editText;

	FocusClickListener(PlayKbc activity, EditText text) {
		this.activity = activity;
		this.editText = text;
	}

	@Override
	public void onClick(View v) {
		editText.setFocusableInTouchMode(true);
	}
}
