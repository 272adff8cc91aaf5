/*
 * Turns the keyboard's Done action in a text field into a click on the create-cheque button of the
 * PlayKbc activity it was built with.
 */
package indian.technolabs.kbc.gujarati;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class NameEditorActionListener implements TextView.OnEditorActionListener {
    final PlayKbc activity;

    NameEditorActionListener(PlayKbc activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done on the keyboard does what the create cheque button does.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.createCheckButton.performClick();
            // Returning true marks the Done action as handled; any other action returns false, so
            // the field's default handling still runs.
            return true;
        }
        return false;
    }
}
