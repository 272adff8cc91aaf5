/*
 * Dialog button handler that only dismisses the dialog and leaves the home screen as it is.
 */
package indian.technolabs.kbc.gujarati;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final HomeKbc owner;

    DismissDialogListener(HomeKbc homekbc) {
        owner = homekbc;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
