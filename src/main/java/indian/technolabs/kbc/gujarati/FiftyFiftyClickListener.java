package indian.technolabs.kbc.gujarati;

import android.view.View;

class FiftyFiftyClickListener implements View.OnClickListener {
    final PlayKbc owner;

    FiftyFiftyClickListener(PlayKbc playkbc) {
        owner = playkbc;
    }

    @Override
    public void onClick(View view) {

        // fiftyFiftyAvailable is true only during the showLifelineOptions call and false again
        // right after it.
        owner.fiftyFiftyAvailable = true;
        // Disabled for the rest of the game, then counted, and noLifelineUsedYet is cleared.
        owner.fiftyFiftyButton.setEnabled(false);
        owner.fiftyFiftyButton.setBackgroundResource(R.drawable.fiftyfiftywrong);
        owner.showLifelineOptions();
        owner.fiftyFiftyAvailable = false;
        owner.fiftyFiftyCount++;
        owner.noLifelineUsedYet = false;
    }
}
