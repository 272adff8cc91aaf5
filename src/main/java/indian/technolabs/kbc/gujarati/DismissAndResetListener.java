/*
 * Dialog button handler that dismisses the dialog and then has the home screen clear its cache and
 * finish.
 */
package indian.technolabs.kbc.gujarati;

import android.content.DialogInterface;

class DismissAndResetListener implements DialogInterface.OnClickListener {
    final HomeKbc owner;

    DismissAndResetListener(HomeKbc homekbc) {
        owner = homekbc;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
        owner.clearCacheAndFinish();
    }
}
