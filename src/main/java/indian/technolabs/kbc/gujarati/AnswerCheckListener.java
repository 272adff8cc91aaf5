package indian.technolabs.kbc.gujarati;

import android.view.View;

class AnswerCheckListener implements View.OnClickListener {

    final PlayKbc activity;

    AnswerCheckListener(PlayKbc act) {
	activity = act;
    }

    @Override
    public void onClick(View v) {
	if (activity.player != null) {
	    activity.player.stop();
	}

	if (activity.answerKey.equalsIgnoreCase(activity.fiftyChoice)) {

	    activity.dialogExit.dismiss();
	    activity.showCongratsDialog();

	    activity.cancelTimer();
	    activity.playCorrectSound();
	} else {

	    if (activity.levelIndex == 2) {
		activity.dialogExit.dismiss();
		activity.removeFiftyOption();
		activity.showWrongAlert();
	    } else {
		activity.dialogExit.dismiss();
		activity.playFailSound();
		activity.showWrongAnswerDialog();
	    }
	}

	activity.adLoader = new QuestionDatabase(activity);

	activity.adLoader.openDatabase();
	activity.adLoader.deactivateQuestion(Integer.parseInt(activity.questionLevels[activity.questionIndex]));
	activity.adLoader.close();
    }
}
