/*
 * Home screen button handler that starts the Kbc_Help activity on top of the home screen, which
 * stays in the back stack.
 */
package indian.technolabs.kbc.gujarati;

import android.content.Intent;
import android.view.View;

class HelpClickListener implements View.OnClickListener {
    final HomeKbc owner;

    HelpClickListener(HomeKbc homekbc) {
        owner = homekbc;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner, Kbc_Help.class);
        owner.startActivity(intent);
    }
}
