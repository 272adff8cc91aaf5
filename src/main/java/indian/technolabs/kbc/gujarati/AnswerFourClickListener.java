/*
 * Click handler for the fourth answer. It records option "4" on the game, cancels the question
 * timer so it cannot time out during confirmation, shows the confirm dialog and stops any playing
 * sound.
 */
package indian.technolabs.kbc.gujarati;

import android.view.View;

class AnswerFourClickListener implements View.OnClickListener {
    final PlayKbc owner;

    AnswerFourClickListener(PlayKbc playkbc) {
        owner = playkbc;
    }

    @Override
    public void onClick(View view) {
        owner.selectedOption = "4";
        owner.questionTimer.cancel();
        owner.showConfirmDialog();

        if(owner.player!=null)
        {
            owner.player.stop();
        }
    }
}
