/*
 * Animates the scoreboard button by setting one frame from game.scoreboardImages per run. It then
 * reposts itself on the handler 786 ms later, so it keeps looping until it is removed from the
 * handler.
 */
package indian.technolabs.kbc.gujarati;

import android.os.Handler;

class BackgroundCycleRunnable implements Runnable {
    final PlayKbc game;
    private final Handler handler;
    int frameIndex;

    BackgroundCycleRunnable(PlayKbc playkbc, Handler handler1) {
        game = playkbc;
        handler = handler1;
        frameIndex = 0;
    }

    @Override
    public void run() {
        game.scoreboardButton.setBackgroundResource(game.scoreboardImages[frameIndex]);
        frameIndex++;
        // Wraps back to 0 after the last frame; with 4 images the index runs 0, 1, 2, 3, 0.
        if (frameIndex > game.scoreboardImages.length - 1) {
            frameIndex = 0;
        }

        handler.postDelayed(this, 786L);
    }
}
