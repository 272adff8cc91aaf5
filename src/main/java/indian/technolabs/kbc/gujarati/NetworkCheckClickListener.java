/*
 * Button handler that creates and executes a fresh QuestionLoader when the home screen reports a
 * network connection. Otherwise it shows a short toast saying there is no internet.
 */
package indian.technolabs.kbc.gujarati;

import android.view.View;
import android.widget.Toast;

class NetworkCheckClickListener implements View.OnClickListener {
    final HomeKbc owner;

    NetworkCheckClickListener(HomeKbc homekbc) {
        owner = homekbc;
    }

    @Override
    public void onClick(View view) {
        if(owner.isNetworkAvailable()) {
            owner.questionLoader = new QuestionLoader(owner);
            owner.questionLoader.execute();
        }
        else
        {
            Toast.makeText(owner,owner.getResources().getString(R.string.NoInternet_Connection),Toast.LENGTH_SHORT).show();
        }
    }
}
