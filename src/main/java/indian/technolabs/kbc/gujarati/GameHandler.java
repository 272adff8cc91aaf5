/*
 * Runs when loading finishes and closes loadingDialog. When questionsReset is false it shows the
 * next question and starts the scoreboard cycle; when it is true it starts a fresh
 * QuestionLoaderThread instead.
 */
package indian.technolabs.kbc.gujarati;

import android.os.Handler;
import android.os.Message;

class GameHandler extends Handler {

    final PlayKbc activity;

    GameHandler(PlayKbc act) {
	activity = act;
    }

    @Override
    public void handleMessage(Message msg) {
	activity.loadingDialog.dismiss();
	if (!activity.questionsReset) {
	    activity.showNextQuestion();
	    activity.startScoreboardCycle();
	} else {
            new QuestionLoaderThread(activity).start();
	}
    }
}
