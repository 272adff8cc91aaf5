/*
 * Shows the activity's interstitial ad if it has finished loading; otherwise this run does
 * nothing, and it schedules no retry itself.
 */
package indian.technolabs.kbc.gujarati;

class PollingRunnable implements Runnable {

    final PlayKbc activity;

    PollingRunnable(PlayKbc act) {
        activity = act;
    }

    @Override
    public void run() {
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
    }
}
