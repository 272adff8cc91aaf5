/*
 * Handles the rating dialog's negative button: it stores true under "rateApp" plus the current
 * version code in the owner's preferences, then opens the app's store page, built from the package
 * name.
 */
package indian.technolabs.kbc.gujarati;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RateAppNegativeListener implements DialogInterface.OnClickListener {
    final HomeKbc owner;

    RateAppNegativeListener(HomeKbc homekbc) {
        owner = homekbc;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        // Once rated, back on this version code shows the exit dialog instead.
        owner.kbcPreferences.edit()
                .putBoolean("rateApp" + owner.getVersionCode(owner.getApplicationContext()), true)
                .commit();
        // commit writes the flag before returning, so it is already stored when the store page
        // opens and the activity is paused.
        owner.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + owner.getPackageName())));
    }
}
