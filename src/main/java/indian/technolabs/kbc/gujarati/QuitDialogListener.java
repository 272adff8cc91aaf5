package indian.technolabs.kbc.gujarati;

import android.content.DialogInterface;

/**
 * Dialog button with the same effect: scheduleInterstitial, then finish.
 */
class QuitDialogListener implements DialogInterface.OnClickListener {
    final PlayKbc owner;

    QuitDialogListener(PlayKbc playkbc) {
        owner = playkbc;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        // scheduleInterstitial is called before the activity finishes.
        owner.scheduleInterstitial();
        owner.finish();
    }
}
