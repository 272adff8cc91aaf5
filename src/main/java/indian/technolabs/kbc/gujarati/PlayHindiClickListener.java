/*
 * On click, opens the page held in the HomeKbc owner's storeUrl with an ACTION_VIEW intent, so the
 * link always matches the image onResume chose.
 */
package indian.technolabs.kbc.gujarati;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PlayHindiClickListener implements View.OnClickListener {
    final HomeKbc owner;

    PlayHindiClickListener(HomeKbc homekbc) {
        owner = homekbc;
    }

    @Override
    public void onClick(View view) {
        // storeUrl is the page of the app whose image onResume chose.
        owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(owner.storeUrl)));
    }
}
