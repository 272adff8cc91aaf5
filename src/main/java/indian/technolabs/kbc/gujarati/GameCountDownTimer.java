/*
 * Counts down a question. Each tick shows the whole seconds left, in white, on the timer button.
 * At the end it cancels the game timer, stops any sound and shows the time-out alert.
 */
package indian.technolabs.kbc.gujarati;

import android.graphics.Color;
import android.os.CountDownTimer;

public class GameCountDownTimer extends CountDownTimer {

    final PlayKbc game;
    public GameCountDownTimer(PlayKbc playkbc,  long millisInFuture,  long countDownInterval) {
        super(millisInFuture, countDownInterval);
        game=playkbc;
    }

    @Override
    public void onFinish() {
        game.cancelTimer();
        if(game.player!=null)
        {
            game.player.stop();
        }
        game.showTimeOutAlert();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 29999 ms shows as 29.
        game.timerButton.setText(""+(millisUntilFinished/1000));
        game.timerButton.setTextColor(Color.WHITE);
    }
}
