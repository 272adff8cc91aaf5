package indian.technolabs.kbc.gujarati;

import android.content.DialogInterface;

/**
 * Dialog button that calls scheduleInterstitial and then closes the game screen.
 */
class QuitConfirmListener implements DialogInterface.OnClickListener {
    final PlayKbc owner;

    QuitConfirmListener(PlayKbc playkbc) {
        owner = playkbc;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        // Runs before finish, while the activity is still open.
        owner.scheduleInterstitial();
        owner.finish();
    }
}
