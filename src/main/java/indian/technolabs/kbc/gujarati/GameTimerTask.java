/*
 * TimerTask that asks the game to show its interstitial ad; it runs on the Timer's own thread, not
 * the UI thread.
 */
package indian.technolabs.kbc.gujarati;

import java.util.TimerTask;

class GameTimerTask extends TimerTask {
    final PlayKbc owner;

    GameTimerTask(PlayKbc playkbc) {
        owner = playkbc;
    }

    @Override
    public void run() {
        owner.showInterstitial();
    }
}
