/*
 * Handles the confirm click for a chosen answer. It compares the selection with answerKey
 * (ignoring case) and shows a congratulation, second-chance or wrong-answer outcome. In every case
 * it then deactivates the shown question's id in QuestionDatabase.
 */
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

	if (activity.answerKey.equalsIgnoreCase(activity.selectedOption)) {

	    activity.dialogExit.dismiss();
	    activity.showCongratsDialog();

	    activity.cancelTimer();
	    activity.playCorrectSound();
	} else {

	    // When answerChances is 2, the wrong option is removed and a warning is shown, in place of
	    // the fail sound and wrong-answer dialog.
	    if (activity.answerChances == 2) {
		activity.dialogExit.dismiss();
		activity.removeSelectedOption();
		activity.showWrongAlert();
	    } else {
		activity.dialogExit.dismiss();
		activity.playFailSound();
		activity.showWrongAnswerDialog();
	    }
	}

	activity.questionDb = new QuestionDatabase(activity);

	activity.questionDb.openDatabase();
	// The id is parsed from the string at questionIndex in questionIds, so a non-numeric entry
	// throws here.
	activity.questionDb.deactivateQuestion(Integer.parseInt(activity.questionIds[activity.questionIndex]));
	activity.questionDb.close();
    }
}
