/*
 * Moves play to the next question after a round. It blanks the four option buttons, stops sound,
 * re-enables options depending on lifeline state and resets a spent second chance. It then
 * advances the question, level and image counters together before showing the question. Once the
 * prize list is passed, a final win alert is shown instead.
 */
package indian.technolabs.kbc.gujarati;

import android.view.View;

class NextQuestionListener implements View.OnClickListener {

    final PlayKbc activity;

    NextQuestionListener(PlayKbc act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        // The slide transition is skipped from level 14 onward.
        if (activity.currentLevel < 14) {
            activity.slideTransition();
        }

        activity.option1Button.setBackgroundResource(R.drawable.btnback);
        activity.option2Button.setBackgroundResource(R.drawable.btnback);
        activity.option3Button.setBackgroundResource(R.drawable.btnback);
        activity.option4Button.setBackgroundResource(R.drawable.btnback);

        activity.option1Button.setText("");
        activity.option2Button.setText("");
        activity.option3Button.setText("");
        activity.option4Button.setText("");

        if (activity.player != null) {
            activity.player.stop();
        }

        // Options are re-enabled unless both fifty-fifty and double-dip are still available.
        if (!activity.fiftyFiftyAvailable) {
            activity.enableOptions();
        } else {
            if (!activity.doubleDipAvailable) {
                activity.enableOptions();
            }
        }

        if (activity.answerChances == 2) {
            activity.answerChances = 0;
        }

        // The check runs before the increment. With 15 prize amounts, numbers 1 to 15 advance (15
        // becomes 16), and only 16 or more reaches the final win alert.
        if (activity.nextQuestionNumber <= activity.prizeAmounts.length) {
            ++activity.nextQuestionNumber;
            ++activity.questionIndex;
            ++activity.currentLevel;
            ++activity.imageIndex;

            activity.showNextQuestion();

            activity.noLifelineUsedYet = true;
            activity.dialogMain.dismiss();
        } else {
            activity.dialogMain.dismiss();
            activity.showFinalWinAlert();
        }

        activity.dialogMain.dismiss();
    }
}
