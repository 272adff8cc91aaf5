/*
 * Home screen Play handler. It calls chequeDirExists, stops the home music if a player exists,
 * then starts the PlayKbc activity while the home screen stays open.
 */
package indian.technolabs.kbc.gujarati;

import android.content.Intent;
import android.view.View;

class PlayClickListener implements View.OnClickListener {
    final HomeKbc owner;

    PlayClickListener(HomeKbc homekbc) {
        owner = homekbc;
    }

    @Override
    public void onClick(View view) {
        owner.chequeDirExists();
        if (owner.mediaPlayer != null) {
            owner.mediaPlayer.stop();
        }
        Intent intent = new Intent(owner, PlayKbc.class);
        owner.startActivity(intent);
    }
}
