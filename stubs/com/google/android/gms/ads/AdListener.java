// Stand-in for the ad SDK's AdListener: onAdLoaded is called when an ad arrives, onAdFailedToLoad
// when none does.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
