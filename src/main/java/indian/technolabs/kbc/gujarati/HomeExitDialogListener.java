/*
 * Dialog button handler that has the home screen clear its cache and finish; unlike
 * DismissAndResetListener, it does not dismiss the dialog itself.
 */
package indian.technolabs.kbc.gujarati;

import android.content.DialogInterface;

class HomeExitDialogListener implements DialogInterface.OnClickListener {
    final HomeKbc owner;

    HomeExitDialogListener(HomeKbc homekbc) {
        owner = homekbc;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        owner.clearCacheAndFinish();
    }
}
