/*
 * Share button handler that sends a plain-text invite, with a store link built from the app's
 * package name, through the system chooser.
 */
package indian.technolabs.kbc.gujarati;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class ShareAppClickListener implements View.OnClickListener {
    final HomeKbc  owner;

    ShareAppClickListener(HomeKbc homekbc) {
        owner = homekbc;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, "Download this KBC App and Get chance to select in KBC\n\n https://play.google.com/store/apps/details?id="+owner.getPackageName());
        try {
            // The chooser lets the user pick the target app. If no activity can take the intent,
            // ActivityNotFoundException is caught and a short toast is shown instead of a crash.
            owner.startActivity(Intent.createChooser(i, "Share this App..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(owner, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
