/*
 * Handles the double-dip lifeline. The first press disables and restyles the button, gives the
 * player two answer chances and updates the lifeline counters. Later presses do nothing, because
 * doubleDipAvailable is then false.
 */
package indian.technolabs.kbc.gujarati;

import android.view.View;

class DoubleDipClickListener2 implements View.OnClickListener {
    final PlayKbc owner;

    DoubleDipClickListener2(PlayKbc playkbc) {
        owner = playkbc;
    }

    @Override
    public void onClick(View view) {
        if (owner.doubleDipAvailable) {
            owner.doubleDeepButton.setEnabled(false);
            owner.doubleDeepButton.setBackgroundResource(R.drawable.dobledippwrong);
            owner.answerChances = 2;
            owner.doubleDipAvailable = false;
            owner.doubleDipCount++;
            owner.noLifelineUsedYet = false;
            owner.doubleDipUses++;
        }
    }
}
