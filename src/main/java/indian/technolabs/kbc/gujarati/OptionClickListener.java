/*
 * Implements the skip lifeline, whatever its name suggests. While skipAvailable is set, it stops
 * sound, disables and reskins the skip button and counts the use. It blanks the four options and
 * shows the question at the next index. Clicks after the skip is spent do nothing.
 */
package indian.technolabs.kbc.gujarati;

import android.view.View;

class OptionClickListener implements View.OnClickListener {

    final PlayKbc activity;

    OptionClickListener(PlayKbc act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        if (activity.skipAvailable) {
            if (activity.player != null) {
                activity.player.stop();
            }

            activity.skipButton.setEnabled(false);
            activity.skipButton.setBackgroundResource(R.drawable.doublearrowwwwrong);
            // Only questionIndex advances, unlike NextQuestionListener, which also raises
            // currentLevel and nextQuestionNumber. The player therefore stays on the same prize
            // level.
            ++activity.questionIndex;
            ++activity.skipCount;

            activity.skipAvailable = false;
            activity.newTimerOnReveal = false;

            activity.option1Button.setBackgroundResource(R.drawable.btnback);
            activity.option2Button.setBackgroundResource(R.drawable.btnback);
            activity.option3Button.setBackgroundResource(R.drawable.btnback);
            activity.option4Button.setBackgroundResource(R.drawable.btnback);

            activity.option1Button.setText("");
            activity.option2Button.setText("");
            activity.option3Button.setText("");
            activity.option4Button.setText("");

            activity.showNextQuestion();
        }
    }
}
